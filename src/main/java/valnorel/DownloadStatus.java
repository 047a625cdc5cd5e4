/*
 * Outcomes of a download: two success kinds and several failure kinds.
 */
package valnorel;

public enum DownloadStatus {
    SUCCESS,
    SUCCESS_UNPARSABLE,
    FAILED_DECRYPT,
    FAILED,
    FAILED_DEADLINE,
    FAILED_CHECKSUM,
    FAILED_ID,
    FAILED_CACHE,
}
