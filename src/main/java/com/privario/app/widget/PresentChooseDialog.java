/*
 * Shows a dialog with a list of present items from a PresentListAdapter and forwards a caller's
 * click listener to that adapter. Each constructor inflates dialog_present, finds the list and
 * attaches a new adapter.
 */
package com.privario.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lannelix.koz.R;
import com.privario.app.adapter.PresentListAdapter;

public class PresentChooseDialog extends Dialog {
    private ListView gridView;
    private PresentListAdapter adapter;
    private Context mContext;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public PresentChooseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_present, null);
        setContentView(contentView);
        initViews();
        // initViews must run before initAdapter, because initAdapter calls setAdapter on the
        // gridView that initViews looks up.
        initAdapter();
    }

    public PresentChooseDialog(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_present, null);
        initViews();
        initAdapter();
    }

    private void initViews() {
        gridView = (ListView) contentView.findViewById(R.id.grid);
    }

    private void initAdapter() {
        adapter = new PresentListAdapter(mContext);
        gridView.setAdapter(adapter);
    }

    public void setOnItemClickListener(PresentListAdapter.OnItemClickListener itemClickListener){
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * A new adapter replaces the old one, so the old adapter's listener is dropped; set it again
     * after calling this.
     */
    public void refresh() {
        initAdapter();
    }
}
