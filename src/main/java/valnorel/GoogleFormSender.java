/*
 * Turns a crash report into form fields and posts them over HTTP. buildEntries takes the field
 * list from the global ACRA config, or ACRA's default list when that list is empty, keeps only
 * fields that have an entry id in the static table, and keys each value as "entry." plus that id.
 * send adds two fixed fields and posts the map using the timeouts and retry count from the same
 * config. An IOException from the post is rethrown as SenderException.
 */
package valnorel;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.acra.ACRA;

/**
 * Assembles a report and sends it to a Google Docs form.
 */
public class GoogleFormSender implements ReportSender{	
	
	/**
	 * Maps each report field to the numeric entry id of its form question; a field absent from
	 * this table is never posted.
	 */
	private static final Map<ReportField, String> formFieldIds = new HashMap<ReportField, String>();
	static {
		formFieldIds.put(ReportField.PHONE_MODEL, "1772138321");
		formFieldIds.put(ReportField.ANDROID_VERSION, "370355830");
		formFieldIds.put(ReportField.PACKAGE_NAME, "1756194756");
		formFieldIds.put(ReportField.APP_VERSION_CODE, "381194088");
		formFieldIds.put(ReportField.APP_VERSION_NAME, "1351882237");
		formFieldIds.put(ReportField.USER_CRASH_DATE, "1201940702");
		formFieldIds.put(ReportField.STACK_TRACE, "320122712");
		formFieldIds.put(ReportField.PRODUCT, "429483189");
		formFieldIds.put(ReportField.DISPLAY, "887083480");
		formFieldIds.put(ReportField.LOGCAT, "1643251576");
		formFieldIds.put(ReportField.USER_APP_START_DATE, "1366468088");
		formFieldIds.put(ReportField.BRAND, "1599655886");
		formFieldIds.put(ReportField.CUSTOM_DATA, "1530987069");
	}
		
	@Override
	public void send(CrashReportData report) throws SenderException {
		Map<String, String> finalReport = buildEntries(report);
		// These keys cannot clash with report values, since every report key starts with "entry.".
		finalReport.put("pageHistory", "0");
		finalReport.put("submit", "Submit");

		try {
			final URL url =  new URL("https://docs.google.com/forms/d/YOUR_FORM_ID/formResponse?pli=1&embedded=true");
			final HttpSender httpSender = new HttpSender();
			// Timeouts and retries are read from the global config on each send, so a changed
			// config applies to the next report.
			httpSender.setConnectionTimeout(ACRA.getConfig().getConnectionTimeout());
			httpSender.setSocketTimeout(ACRA.getConfig().getSocketTimeoutMillis());
			httpSender.setMaxNumberOfRetries(ACRA.getConfig().getMaxNumberOfRetries());
			httpSender.post(url, finalReport);
		} catch (IOException e) {
			throw new SenderException(
					"Error while sending report to Google Form.", e);
		}
	}
	
	private Map<String, String> buildEntries(Map<ReportField, String> reportFields) {
		ReportField[] fields = ACRA.getConfig().getReportContent();		
		if(fields.length == 0){
			fields =  ACRA.DEFAULT_REPORT_FIELDS;
		}
		
		final Map<String, String> entryPairs = new HashMap<String, String>();	
		for (final ReportField field : fields) {
			// A field with no entry id in the form is left out.
			if(!formFieldIds.containsKey(field)) {
				continue;
			}
			switch (field) {
			// The value gets a leading apostrophe, e.g. "4.1" is posted as "'4.1"; a missing value
			// becomes "'null" through string concatenation.
			case APP_VERSION_NAME:
			case ANDROID_VERSION:
				entryPairs.put("entry." + formFieldIds.get(field), "'"+ reportFields.get(field));
				break;
			default:
				// If the report has no value for the field, the null from get is stored as is.
				entryPairs.put("entry." + formFieldIds.get(field), reportFields.get(field));
			}
		}
		return entryPairs;
	}
}
