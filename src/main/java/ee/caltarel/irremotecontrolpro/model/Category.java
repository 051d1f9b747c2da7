package ee.caltarel.irremotecontrolpro.model;

import java.util.ArrayList;

public class Category {
	public String title;
	public String code;
	public String type;
	public String subtype;
	/**
	 * A raw list, so the element type is not checked at compile time.
	 */
	public ArrayList commands;
}
