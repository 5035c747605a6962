/*
 * Shows a searchable list of the restaurant's branches for the user to pick from. initData reads
 * the optional "isShowBack" extra to decide whether the toolbar shows a back button, starts an
 * update check, and asks BranchPresenter for the branches of ERApp.restaurantId. It then attaches
 * an adapter over branchArrayList, which is also given the presenter. When onRestaurantDataFetched
 * runs, it refills that list and passes it to the adapter, and typing in the search box filters
 * the adapter's rows.
 */
package io.app.utsav.presentation.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.rampo.updatechecker.UpdateChecker;

import io.app.utsav.ERApp;
import io.app.utsav.R;
import io.app.utsav.data.network.utils.EatRepeatException;
import io.app.utsav.data.network.utils.RetrofitRequest;
import io.app.utsav.domain.executor.impl.ThreadExecutor;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.BranchArray;
import io.app.utsav.presentation.presenters.BranchPresenter;
import io.app.utsav.presentation.presenters.impl.BranchPresenterImpl;
import io.app.utsav.presentation.ui.activities.base.BaseActivity;
import io.app.utsav.presentation.ui.adapters.SelectBranchRecyclerAdapter;
import io.app.utsav.threading.MainThreadImpl;

import java.util.ArrayList;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class BranchSelectionActivity extends BaseActivity implements BranchPresenter.View {
    private RecyclerView recyclerView_select_branch;
    private EditText edittext_search_branch;
    private BranchPresenter mBranchPresenter;
    private SelectBranchRecyclerAdapter selectBranchRecyclerAdapter;
    /**
     * The same list instance is given to the adapter and refilled in place on each fetch; search
     * does nothing while it is empty.
     */
    private ArrayList<BranchArray> branchArrayList;
    /**
     * Stays false when the launching intent has no "isShowBack" extra.
     */
    private boolean isShowBack;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_branch_selection);
        recyclerView_select_branch = (RecyclerView) findViewById(R.id.recyclerView_select_branch);
        edittext_search_branch = (EditText) findViewById(R.id.edittext_search_branch);
    }

    @Override
    protected void initData() {
        mBranchPresenter = new BranchPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                this, ERApp.restaurantId, this);
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("isShowBack")) {
                    isShowBack = bundle.getBoolean("isShowBack");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setToolbar(true, R.drawable.spalshscreen, isShowBack, getString(R.string.select_branch));
        branchArrayList = new ArrayList<BranchArray>();
        try {
            new UpdateChecker(this);
            UpdateChecker.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The branch request is made here, and the results arrive through onRestaurantDataFetched.
        mBranchPresenter.getBranchData(RetrofitRequest.getRestaurantBranches(ERApp.restaurantId));
        //initialise recycler adapter
        selectBranchRecyclerAdapter = new SelectBranchRecyclerAdapter(this, branchArrayList, mBranchPresenter);
        recyclerView_select_branch.setNestedScrollingEnabled(false);
        recyclerView_select_branch.setHasFixedSize(true);
        recyclerView_select_branch.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_select_branch.setItemAnimator(new DefaultItemAnimator());
        recyclerView_select_branch.setAdapter(selectBranchRecyclerAdapter);


    }

    @Override
    protected void bindEvent() {
        edittext_search_branch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Filtering is skipped until at least one branch has loaded.
                    if (branchArrayList != null && branchArrayList.size() > 0) {
                        // The adapter's filter is applied, then the adapter is told its data
                        // changed so the list redraws.
                        selectBranchRecyclerAdapter.getFilter().filter(charSequence);
                        selectBranchRecyclerAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Progress and error callbacks are empty here, so the presenter's loading and error reports
     * show nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onRestaurantDataFetched(Branch branch) {
        if (branch != null) {
            if (branch.getData() != null && branch.getData().getRestaurantDictionary().
                    getBranchArray() != null && branch.getData().getRestaurantDictionary().
                    getBranchArray().size() > 0) {
                // The list is replaced only when the response holds a non-empty branch array;
                // otherwise the earlier contents are kept and passed to the adapter again.
                branchArrayList.clear();
                branchArrayList.addAll(branch.getData().getRestaurantDictionary().getBranchArray());
            }
            selectBranchRecyclerAdapter.setBranchData(branchArrayList);
        }
    }

    @Override
    public void onRestaurantDataFailed(Exception e) {
        // Because showError is empty, neither kind of failure is visible to the user; both are
        // only printed.
        if (e instanceof EatRepeatException) {
            showError(e.getMessage());
        }
        e.printStackTrace();
    }

    @Override
    public void onMenuDataDelete(boolean isDeleteMenuDataSuccess) {

    }
}
