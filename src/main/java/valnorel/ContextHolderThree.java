/*
 * Hands the given Android Context straight to ContextBase and adds no members.
 */
package valnorel;

import android.content.Context;

public class ContextHolderThree extends ContextBase {
    public ContextHolderThree(Context base) {
        super(base);
    }
}
