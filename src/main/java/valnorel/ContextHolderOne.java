/*
 * Wraps an Android Context, passing it unchanged to ContextBase without adding behavior.
 */
package valnorel;

import android.content.Context;

public class ContextHolderOne extends ContextBase {
    public ContextHolderOne(Context base) {
        super(base);
    }
}
