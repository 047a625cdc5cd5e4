/*
 * An EnumMap keyed by ReportField, so a report iterates its fields in enum declaration order.
 */
package valnorel;

import java.util.EnumMap;

/**
 * One crash report: the text of each field it carries.
 */
public class CrashReportData extends EnumMap<ReportField, String> {

	private static final long serialVersionUID = 1L;

	public CrashReportData() {
		super(ReportField.class);
	}
}
