package holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the in-house ad lists: sets a text and a click listener, skipping views the row's
 * layout lacks.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public final void bindText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public final void bindClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public final void setOnClickListeners(View.OnClickListener listener, View... views) {
        bindClickListener(listener, views);
    }

    public final void setClickListeners(View.OnClickListener listener, View... views) {
        bindClickListener(listener, views);
    }
}
