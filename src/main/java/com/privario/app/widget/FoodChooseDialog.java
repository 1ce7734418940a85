/*
 * Shows a dialog with a list of food items from a FoodListAdapter and forwards a caller's click
 * listener to that adapter. Each constructor inflates dialog_food, finds the list and attaches the
 * adapter.
 */
package com.privario.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lannelix.koz.R;
import com.privario.app.adapter.FoodListAdapter;

public class FoodChooseDialog extends Dialog {
    private ListView gridView;
    private FoodListAdapter adapter;
    private Context mContext;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The one-argument constructor never sets the content view, so this call is where its
        // inflated layout gets shown.
        setContentView(contentView);
    }

    public FoodChooseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_food, null);
        setContentView(contentView);
        initViews();
        initAdapter();
    }

    public FoodChooseDialog(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_food, null);
        initViews();
        initAdapter();
    }

    private void initViews() {
        gridView = (ListView) contentView.findViewById(R.id.grid);
    }

    private void initAdapter() {
        adapter = new FoodListAdapter(mContext);
        gridView.setAdapter(adapter);
    }

    /**
     * Forwards to the adapter made in the constructor; this class has no refresh, so that adapter
     * lasts for the dialog's whole life.
     */
    public void setOnItemClickListener(FoodListAdapter.OnItemClickListener itemClickListener){
        adapter.setOnItemClickListener(itemClickListener);
    }
}
