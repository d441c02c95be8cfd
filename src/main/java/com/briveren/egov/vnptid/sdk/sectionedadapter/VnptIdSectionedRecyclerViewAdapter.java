/*
 * Maps flat RecyclerView positions onto sections by walking the section list in order and
 * subtracting each section's row count until the position falls inside one. getItemViewType packs
 * the section index and the row kind into one int, and onCreateViewHolder unpacks it to pick the
 * section, layout and holder factory. onBindViewHolder repeats the walk to bind either the header
 * or the item.
 */
package com.briveren.egov.vnptid.sdk.sectionedadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its sections out one after another, each as its header row followed by its item rows. A view
 * type encodes the section index and whether the row is a header (even) or an item (odd).
 */
public class VnptIdSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The order in this list is the order sections appear on screen.
     */
    private final List<VnptIdSection> sections = new ArrayList<>();

    public void addSection(VnptIdSection section) {
        sections.add(section);
    }

    /**
     * Index of the item at an adapter position within its own section (its header not counted).
     */
    public int getPositionInSection(int position) {
        for (VnptIdSection section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < total) {
                // Row 0 of a section is its header, so a header position yields -1.
                return position - 1;
            }
            position -= total;
        }
        throw new IndexOutOfBoundsException("No row at this position");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (VnptIdSection section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int total = sections.get(i).getSectionItemsTotal();
            if (position < total) {
                // Example: with sections of 2 and 1 items (3 and 2 rows), position 4 passes the
                // first section, becomes 1 in the second, and gives type 1*2+1 = 3, an item of
                // section 1. Position 3 becomes 0 there and gives type 2, that section's header.
                return i * 2 + (position == 0 ? 0 : 1);
            }
            position -= total;
        }
        throw new IndexOutOfBoundsException("No row at this position");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses the encoding: type 3 gives section 3/2 = 1, and an odd type means the item
        // layout.
        VnptIdSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This is the same walk as getItemViewType. The index passed on excludes the header, so a
        // section's first item gets 0. A position past the last row binds nothing.
        for (VnptIdSection section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < total) {
                if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, position - 1);
                }
                return;
            }
            position -= total;
        }
    }
}
