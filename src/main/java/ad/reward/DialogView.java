/*
 * Relative layout for a two-button confirmation dialog. It forwards OK and Cancel clicks to two
 * ActionListener callbacks. Every child view, listener and the ratio field is public and assigned
 * from outside; the constructor only calls super, so all of them start null or zero.
 */
package ad.reward;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DialogView extends RelativeLayout implements View.OnClickListener {
	
	public RelativeLayout rootLayout;
	public TextView titleView;
	public TextView messageView;
	public Button okButton;
	public Button cancelButton;
    public ActionListener okListener;
    public ActionListener cancelListener;
    public double ratio;

    @Override
	public final void onClick(View v) {
        // Buttons are told apart by view id, so both need distinct ids; if they share one, the OK
        // branch wins. Clicks from any other view are ignored, and a null button or listener here
        // throws.
        if (v.getId() == this.okButton.getId()) {
            this.okListener.onAction();
            return;
        }
        if (v.getId() == this.cancelButton.getId()) {
            this.cancelListener.onAction();
        }
    }

    public void setMessage(String message) {
        // The setters accept being called before the text views exist and then do nothing.
        if (this.messageView != null) {
            this.messageView.setText(message);
        }
    }

    public void setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    public DialogView(Context context) {
        super(context);
    }
}
