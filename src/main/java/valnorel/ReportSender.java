/*
 * One method that delivers a report or throws SenderException.
 */
package valnorel;

/**
 * Sends one crash report on its way.
 */
public interface ReportSender {
	void send(CrashReportData report) throws SenderException;
}
