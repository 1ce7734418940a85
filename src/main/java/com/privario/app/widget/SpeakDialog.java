/*
 * Shows a message in the dialog_speak layout. say puts text into the message view, and getSay
 * reads that text back as a String, so callers can keep the current message in the dialog itself.
 * The view lookups run when the dialog is built and again in onCreate.
 */
package com.privario.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannelix.koz.R;

public class SpeakDialog extends Dialog {
    private TextView result;
    private ProgressBar progressBar;
    private Context mContext;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Runs again on the same contentView, so it only finds the same two views a second time.
        initViews();
    }

    public SpeakDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_speak, null);
        setContentView(contentView);
        initViews();
    }

    public SpeakDialog(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_speak, null);
        initViews();
    }

    private void initViews() {
        result = (TextView) contentView.findViewById(R.id.textViewMessage);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
    }

    public void say(String say) {
        // Replaces any earlier message; the text is held only in this TextView, which getSay later
        // reads.
        result.setText(say);
    }

    public String getSay() {
        // getText gives a CharSequence; toString turns it into a plain String and drops any
        // styling.
        return result.getText().toString();
    }

    public void startLoadingAnimation() {
    }

    public void stopLoadingAnimation() {
    }
}
