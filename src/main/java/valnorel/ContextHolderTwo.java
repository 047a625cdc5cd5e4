/*
 * Wraps an Android Context, delegating entirely to the ContextBase constructor it calls.
 */
package valnorel;

import android.content.Context;

public class ContextHolderTwo extends ContextBase {
    public ContextHolderTwo(Context base) {
        super(base);
    }
}
