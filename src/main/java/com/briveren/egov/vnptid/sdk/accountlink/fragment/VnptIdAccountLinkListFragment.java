/*
 * Loads the linked accounts from the sign-in service and shows them in a sectioned list, with one
 * section per service. onCreateView wires the views and calls loadAccountLinks. Every answer goes
 * to showAccountLinks, which rebuilds the adapter and the sections map from scratch. A row's
 * delete button calls back into onItemDeleteClicked, which asks the service to delete that link
 * and then reloads the whole list. The sections map lets the click callback turn a section name
 * back into that section's list of items.
 */
package com.briveren.egov.vnptid.sdk.accountlink.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdAccountLinkListSection;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdCallbackAccountLink;
import com.briveren.egov.vnptid.sdk.accountlink.VnptIdItemListAccountLink;
import com.briveren.egov.vnptid.sdk.inforpersonal.inforidentifi.VnptIdResponse;
import com.briveren.egov.vnptid.sdk.network.VnptIdAccountApi;
import com.briveren.egov.vnptid.sdk.sectionedadapter.VnptIdSectionedRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The linked accounts, one section per service, each row with a delete button; a button below
 * starts linking another account.
 */
public class VnptIdAccountLinkListFragment extends Fragment implements VnptIdAccountLinkListSection.ClickListener {
    private VnptIdCallbackAccountLink callback;
    private RecyclerView rvAccountLink;
    private TextView tvAccountLinkEmpty;
    private VnptIdSectionedRecyclerViewAdapter adapter;
    /**
     * The map is keyed by service name. LinkedHashMap keeps the sections in the order their
     * services first appear in the answer, and the map is cleared on every load.
     */
    private final Map<String, VnptIdAccountLinkListSection> sections = new LinkedHashMap<>();

    public static Fragment newInstance() {
        return new VnptIdAccountLinkListFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callback = (VnptIdCallbackAccountLink) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vnptid_fragment_account_link_list, container, false);
        rvAccountLink = view.findViewById(R.id.rv_account_link);
        tvAccountLinkEmpty = view.findViewById(R.id.tv_account_link_empty);
        rvAccountLink.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.btn_add_account_link).setOnClickListener(v -> callback.onGotoAddAccountLink());
        loadAccountLinks();
        return view;
    }

    private void loadAccountLinks() {
        // Each call replaces the adapter when its answer comes, so a reload after a delete redraws
        // every section.
        VnptIdAccountApi.getInstance().getAccountLinks(this::showAccountLinks);
    }

    /**
     * The service answers with the list as a JSON array in the message.
     */
    private void showAccountLinks(VnptIdResponse response) {
        VnptIdItemListAccountLink[] items;
        try {
            // The status is not checked. A message that is not a JSON array fails to parse
            // (JsonSyntaxException) and is then treated the same as a null result.
            items = new Gson().fromJson(response.getMessage(), VnptIdItemListAccountLink[].class);
        } catch (JsonSyntaxException e) {
            items = null;
        }
        if (items == null) {
            // On a failed parse the message, for instance an error text, is shown as a toast, and
            // the list shown before stays as it was.
            Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, List<VnptIdItemListAccountLink>> byService = new LinkedHashMap<>();
        for (VnptIdItemListAccountLink item : items) {
            // Grouping example: the items A/u1, B/u2, A/u3 give A:[u1, u3] and B:[u2], so there
            // are two sections with A first.
            byService.computeIfAbsent(item.getService(), service -> new ArrayList<>()).add(item);
        }
        adapter = new VnptIdSectionedRecyclerViewAdapter();
        sections.clear();
        for (Map.Entry<String, List<VnptIdItemListAccountLink>> entry : byService.entrySet()) {
            VnptIdAccountLinkListSection section =
                    new VnptIdAccountLinkListSection(entry.getKey(), entry.getValue(), this, getContext());
            sections.put(entry.getKey(), section);
            adapter.addSection(section);
        }
        rvAccountLink.setAdapter(adapter);
        // An empty array still sets an adapter with no sections; the empty text is shown only when
        // there are zero items.
        tvAccountLinkEmpty.setVisibility(items.length == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemDeleteClicked(String section, int itemAdapterPosition) {
        // itemAdapterPosition counts over the whole adapter, and getPositionInSection turns it
        // into an index in that section's own list.
        VnptIdItemListAccountLink item = sections.get(section).getListItem()
                .get(adapter.getPositionInSection(itemAdapterPosition));
        // The list is reloaded whatever the delete answer says, so a failed delete just shows the
        // same links again.
        VnptIdAccountApi.getInstance().deleteAccountLink(item.getService(), item.getUsername(),
                response -> loadAccountLinks());
    }
}
