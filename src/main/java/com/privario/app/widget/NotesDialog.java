/*
 * Shows the dialog_notes layout in a dialog whose back button closes it.
 */
package com.privario.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.lannelix.koz.R;

public class NotesDialog extends Dialog {
    private Button btnBack;
    private Context mContext;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For the one-argument constructor, this is the first place the inflated layout becomes
        // the dialog's content.
        setContentView(contentView);
    }

    public NotesDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_notes, null);
        setContentView(contentView);
        initViews();
        initAdapter();
        // initListeners must follow initViews, which sets btnBack; if it ran earlier, it would
        // call setOnClickListener on a null button.
        initListeners();
    }

    public NotesDialog(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_notes, null);
        initViews();
        initAdapter();
        initListeners();
    }

    private void initListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the dialog while keeping this instance and its views, so the same dialog
                // can be shown again later.
                dismiss();
            }
        });
    }

    private void initViews() {
        btnBack = (Button) contentView.findViewById(R.id.btn_back);
    }

    private void initAdapter() {
    }
}
