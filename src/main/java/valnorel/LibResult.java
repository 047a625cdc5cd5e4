/*
 * Eight library call result codes, with E_LIBRESULT_OK first at ordinal zero.
 */
package valnorel;

public enum LibResult {
	E_LIBRESULT_OK,
	E_LIBRESULT_INVALIDARG,
	E_LIBRESULT_FAIL,
	E_LIBRESULT_NO_MEM,
	E_LIBRESULT_NOTFOUND,
	E_LIBRESULT_NOPERM,
	E_LIBRESULT_UNSUPPORTED,
	E_LIBRESULT_WAIT
};
