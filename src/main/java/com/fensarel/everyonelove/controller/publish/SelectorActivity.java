/*
 * Shows a single-choice list whose options and title are picked by the page-type extra, with the
 * default extra giving the value to preselect. initView creates the adapter over the shared
 * options list, and initData fills that list and then notifies the adapter, so initView must run
 * first. The static accessors let the outside adapter and item-click listener read the options and
 * default and track the checked radio button. The screen keeps no other state.
 */
package com.fensarel.everyonelove.controller.publish;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;

import unnamed.ServerConfig;
import unnamed.BaseListAdapter;
import unnamed.LoadingDrawable;
import unnamed.SelectorAdapter;
import unnamed.SelectorItemClickListener;

public class SelectorActivity extends BaseExitActivity implements View.OnClickListener{

    public static final String EXTRA_PAGE_NAME = "pageName";
    public static final String EXTRA_PAGE_TYPE = "pageType";
    public static final String EXTRA_DEFAULT = "default";
    public static final String EXTRA_CONTENT = "content";

    public static final String TYPE_SEX = "sex";
    public static final String TYPE_FINENESS = "fineness";
    public static final String TYPE_LIMIT = "limit";
    /**
     * The value "prive" is what callers must pass as the page type for the price list.
     */
    public static final String TYPE_PRICE = "prive";
    public static final String TYPE_LOVE_NUM = "loveNum";
    public static final String TYPE_EXPRESS = "express";


    private TextView titleText;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView noteText;

    private ArrayList<String> options = new ArrayList<String>();
    private BaseListAdapter<String> adapter;

    private String defaultValue = "";
    /**
     * Holds the radio button currently checked, so the adapter and click listener can uncheck it
     * when another row is picked.
     */
    private RadioButton selectedRadio;

    /**
     * Returns its argument, so callers can store and use the button in one expression.
     */
    public static RadioButton setSelectedRadio(SelectorActivity context, RadioButton selectedRadio) {
        context.selectedRadio = selectedRadio;
        return selectedRadio;
    }

    public static String getDefaultValue(SelectorActivity context) {
        return context.defaultValue;
    }

    public static RadioButton getSelectedRadio(SelectorActivity context) {
        return context.selectedRadio;
    }

    public static ArrayList<String> getOptions(SelectorActivity context) {
        return context.options;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selector;
    }

    @Override
    protected void initView() {

        bindClickIds(new int[]{
                R.id.imgbtn_action_back
        });

        titleText = findView(R.id.tv_action_title);

        listView = findView(R.id.listview);
        progressBar = findView(R.id.progress);
        noteText = findView(R.id.tv_note);

        // The spinner gets a custom drawable with auto-start off and stays hidden, because every
        // option list is built locally in initData.
        LoadingDrawable ld = new LoadingDrawable.Builder(this)
                .setInterpolator(new DecelerateInterpolator())
                .setAutoStart(false)
                .build();
        progressBar.setIndeterminateDrawable(ld);
        progressBar.setVisibility(View.GONE);

        adapter = new SelectorAdapter(this, this, options, R.layout.item_selector);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SelectorItemClickListener(this));
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra(EXTRA_PAGE_TYPE);
        // May be null when the caller sends no default; the field then no longer holds its
        // empty-string initial value.
        defaultValue = getIntent().getStringExtra(EXTRA_DEFAULT);

        // An unrecognized or missing type leaves the list empty and the title unchanged.
        if (TYPE_SEX.equals(type)) {
            titleText.setText("性别");
            options.add("男");
            options.add("女");
        }

        else if (TYPE_FINENESS.equals(type)) {
            titleText.setText("新旧");
            options.add("全新");
            options.add("9成新");
            options.add("8成新");
            options.add("7成新");
            options.add("6成新");
            options.add("5成新及以下");
        }

        else if (TYPE_EXPRESS.equals(type)) {
            titleText.setText("配送方式");
            options.add("包邮");
            options.add("自取");

            // The extra note is made visible only for the delivery-method list.
            noteText.setVisibility(View.VISIBLE);
        }

        else if (TYPE_LOVE_NUM.equals(type)) {
            titleText.setText("爱心数量");
            // Builds "1个" up to the server's upper limit; with a limit of 5 the options are "1个"
            // through "5个", and a limit below 1 gives none.
            for (int i = 1; i < ServerConfig.loveNumUpperLimit + 1; i++){
                options.add(i + "个");
            }
        }

        else if (TYPE_PRICE.equals(type)) {
            titleText.setText("费用");
            // Ten options in steps of 5: i = 1 gives "5元" and i = 10 gives "50元".
            for (int i = 1; i < 11; i++){
                options.add(i * 5 + "元");
            }
        }

        else if (TYPE_LIMIT.equals(type)) {
            titleText.setText("区域限制");
            options.add("不限区域");
            options.add("同城");
        }



        // Needed because options was filled after the adapter was attached in initView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                // Back from the action bar just closes, with no result set.
                finish();
                break;

        }
    }
}
