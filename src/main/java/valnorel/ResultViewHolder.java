/*
 * Holds one list row's four views so bindView does not look them up again.
 */
package valnorel;

import android.widget.ImageView;
import android.widget.TextView;

public final class ResultViewHolder {
	ImageView statusIcon;
	TextView counterText;
	TextView resultText;
	TextView valuesText;

	ResultViewHolder() {
	}
}
