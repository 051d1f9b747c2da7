package ee.caltarel.irremotecontrolpro.model;

import java.util.ArrayList;

public class Category {
	public String title;
	public String code;
	public String type;
	public String subtype;
	/**
	 * The device's commands, or a layout's buttons.
	 */
	public ArrayList<Command> commands;
}
