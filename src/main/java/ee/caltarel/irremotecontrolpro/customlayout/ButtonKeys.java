package ee.caltarel.irremotecontrolpro.customlayout;

/**
 * These values are matched with equals against Command.type in addButton, and a key with no match
 * leaves the view without a background. The fields are not final, so reassigning one changes
 * matching everywhere.
 */
public class ButtonKeys {

	//remote buttons keys
	public static String number0 = "Nr_0";
	public static String number1 = "Nr_1";
	public static String number2 = "Nr_2";
	public static String number3 = "Nr_3";
	public static String number4 = "Nr_4";
	public static String number5 = "Nr_5";
	public static String number6 = "Nr_6";
	public static String number7 = "Nr_7";
	public static String number8 = "Nr_8";
	public static String number9 = "Nr_9";
	
	public static String powerButton = "Btn_power";
	
	public static String redButton = "Btn_red";
	public static String blueButton = "Btn_blue";
	public static String greenButton = "Btn_green";
	
	public static String volumePlusButton = "Btn_vol_plus";
	public static String volumeMinusButton = "Btn_vol_minus";
	public static String muteButton = "Btn_vol_mute";
	
	public static String channelPlusButton = "Btn_ch_plus";
	public static String channelMinusButton = "Btn_ch_minus";
	
	public static String enterButton = "Btn_enter";
	
	public static String arrowLeftButton = "Btn_arrow_left";	
	public static String arrowRightButton = "Btn_arrow_right";
	public static String arrowUpButton = "Btn_arrow_up";	
	public static String arrowDownButton = "Btn_arrow_down";
	
	/**
	 * These keys are checked only for commands with withText set. The keys above are checked
	 * only when it is not.
	 */
	public static String orangeText = "Text_orange";
	public static String sandriftText = "Text_sandrift";
	public static String genoaText = "Text_genoa";
	public static String arsenicText = "Text_arsenic";
	public static String haitiText = "Text_haiti";
	public static String blackPearlText = "Text_black_pearl";
	public static String breakerBayText = "Text_breaker_pay";
	public static String shakespeareText = "Text_shakespeare";
	public static String seagullText = "Text_seagull";
	public static String beigeText = "Text_beige";
	
	
	/**
	 * Commands with this key get no view when a layout is shown.
	 */
	public static String hiddenCommand = "Hidden_command";
	
	
}
