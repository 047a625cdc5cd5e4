package valnorel;

/**
 * Holds only a static constant, whose text follows IS_SILENT's string form.
 */
public final class ReportConstants {

	/**
	 * Argument flag built from the IS_SILENT report field.
	 */
	public static final String silentArgFlag = "-" + ReportField.IS_SILENT;
}
