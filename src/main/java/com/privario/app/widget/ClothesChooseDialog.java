/*
 * Shows a dialog with a list of clothes items from a ClothesListAdapter and forwards a caller's
 * click listener to that adapter. Each constructor inflates dialog_clothes, finds the list and
 * attaches a new adapter, so the dialog works as soon as it is built.
 */
package com.privario.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lannelix.koz.R;
import com.privario.app.adapter.ClothesListAdapter;

public class ClothesChooseDialog extends Dialog {
    private ListView gridView;
    private ClothesListAdapter adapter;
    private Context mContext;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public ClothesChooseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_clothes, null);
        setContentView(contentView);
        // Order matters: initViews searches contentView, so it must come after the inflate, and
        // initAdapter uses gridView, so it must come after initViews.
        initViews();
        initAdapter();
    }

    public ClothesChooseDialog(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_clothes, null);
        initViews();
        initAdapter();
    }

    private void initViews() {
        gridView = (ListView) contentView.findViewById(R.id.grid);
    }

    private void initAdapter() {
        adapter = new ClothesListAdapter(mContext);
        gridView.setAdapter(adapter);
    }

    public void setOnItemClickListener(ClothesListAdapter.OnItemClickListener itemClickListener){
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * The adapter is replaced, so any listener passed in before must be set again afterwards.
     */
    public void refresh() {
        initAdapter();
    }
}
