/*
 * Shows a dialog with a list of background items from a BgListAdapter and forwards a caller's
 * click listener to that adapter. Each constructor inflates dialog_bg, finds the list in it and
 * attaches a new adapter, so the dialog is ready to use once it is built.
 */
package com.privario.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lannelix.koz.R;
import com.privario.app.adapter.BgListAdapter;

public class BgChooseDialog extends Dialog {
    private ListView gridView;
    private BgListAdapter adapter;
    private Context mContext;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the view inflated in the constructor; with the one-argument constructor, this is
        // the first place it becomes the dialog's content.
        setContentView(contentView);
    }

    public BgChooseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bg, null);
        setContentView(contentView);
        initViews();
        initAdapter();
    }

    public BgChooseDialog(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bg, null);
        initViews();
        initAdapter();
    }

    private void initViews() {
        gridView = (ListView) contentView.findViewById(R.id.grid);
    }

    private void initAdapter() {
        adapter = new BgListAdapter(mContext);
        gridView.setAdapter(adapter);
    }

    public void setOnItemClickListener(BgListAdapter.OnItemClickListener itemClickListener){
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Builds a new adapter and drops the old one, so a listener set earlier is lost; call
     * setOnItemClickListener again after refresh.
     */
    public void refresh() {
        initAdapter();
    }
}
