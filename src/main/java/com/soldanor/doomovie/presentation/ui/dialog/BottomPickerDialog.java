package com.soldanor.doomovie.presentation.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPicker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing categories to filter by. A tap marks that category as the only selected
 * one, reports it to the target fragment, which must implement CallbackPicker, and closes.
 */
public class BottomPickerDialog extends BottomSheetDialogFragment implements AdapterPicker.Callback {
    private List<Category> mListCategory = new ArrayList<>();
    private AdapterPicker mAdapter;

    public static BottomPickerDialog newInstance() {
        BottomPickerDialog fragment = new BottomPickerDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Keeps the caller's list itself, so entries the caller adds later show on the next bind.
     */
    public void setmListCategory(List<Category> listCategory) {
        mListCategory = listCategory;
    }

    /**
     * show() commits asynchronously, so a call right after it comes before the view exists; the
     * list is then bound when the view is built.
     */
    public void reloadData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_picker_dialog, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rcl_picker);
        mAdapter = new AdapterPicker(this, mListCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onClickItem(Category category) {
        // The adapter has flipped the tapped flag; a pick always leaves just this one selected.
        for (Category item : mListCategory) {
            item.setSelect(item == category);
        }
        ((CallbackPicker) getTargetFragment()).onSelectPick(category);
        dismiss();
    }

    public interface CallbackPicker {
        void onSelectPick(Category category);
    }
}
