/*
 * Shows the recent NIM conversations in a RecyclerView and keeps them current. onViewCreated
 * registers recentContactObserver and runs a query. Further queries come from any observer event,
 * from the fragment being unhidden, and from initBar while the view exists; onDestroyView
 * unregisters. Each result is copied, sorted newest first and set on ContactAdapter, and the empty
 * view shows when nothing is left. SDK failures, thrown or reported through the callback, end in
 * the empty list rather than an error.
 */
package com.pelredor.six.userside.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat tab: the recent conversations kept by the NIM SDK, newest first, with the last message
 * and the unread count. Tapping one opens the chat with that contact.
 */
public class MessageFragment extends android.support.v4.app.Fragment {

    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ContactAdapter mAdapter;
    /**
     * Whether recentContactObserver is currently registered, so observe neither registers twice
     * nor unregisters something never registered.
     */
    private boolean observing;

    /**
     * Kept in a final field because the same instance must be passed when unregistering as when
     * registering.
     */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // A change to any conversation reloads the whole list, so order and counts stay right.
            loadRecentContacts();
        }
    };

    public MessageFragment() {
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        recyclerView = view.findViewById(R.id.message_list);
        emptyView = view.findViewById(R.id.message_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ContactAdapter();
        // Taps arrive through the child click listener, which only fires for views registered with
        // addOnClickListener in convert.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // position indexes the adapter's current data, which showContacts replaces
                // wholesale on each reload.
                RecentContact contact = mAdapter.getData().get(position);
                // Only one-to-one sessions open a chat; a tap on any other session type does
                // nothing.
                if (contact.getSessionType() == SessionTypeEnum.P2P) {
                    NimUIKit.startP2PSession(getActivity(), contact.getContactId());
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before the first query means a change that lands while the query runs still
        // triggers a reload.
        observe(true);
        loadRecentContacts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view queries again, so the list is current whether or not the observer
        // fired while hidden.
        if (!hidden) {
            loadRecentContacts();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops observer events from starting queries
        // for it.
        observe(false);
        super.onDestroyView();
        // Nulling recyclerView makes loadRecentContacts and showContacts return early for
        // callbacks that arrive after the view is gone.
        recyclerView = null;
        emptyView = null;
    }

    /**
     * Dark status bar icons for this tab; the list is refreshed when it is already shown.
     */
    public void initBar(Activity mActivity) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true).init();
        // initBar may run before onCreateView or after onDestroyView; the null check skips the
        // query then.
        if (recyclerView != null) {
            loadRecentContacts();
        }
    }

    private void observe(boolean register) {
        // A request for the state already in place does nothing, keeping register and unregister
        // calls balanced.
        if (observing == register) {
            return;
        }
        try {
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);
            // observing changes only if the SDK call returns without throwing.
            observing = register;
        } catch (RuntimeException e) {
            // The chat SDK is not ready (not initialised in this process).
            observing = false;
        }
    }

    private void loadRecentContacts() {
        if (recyclerView == null) {
            return;
        }
        try {
            // The answer arrives through the callback; onFailed and onException both pass null,
            // which showContacts turns into an empty list.
            NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
                @Override
                public void onSuccess(List<RecentContact> recents) {
                    showContacts(recents);
                }

                @Override
                public void onFailed(int code) {
                    showContacts(null);
                }

                @Override
                public void onException(Throwable exception) {
                    showContacts(null);
                }
            });
        } catch (RuntimeException e) {
            // A throw from getService or the query also ends in the empty state.
            showContacts(null);
        }
    }

    private void showContacts(List<RecentContact> recents) {
        // The query may answer after onDestroyView, when there is no view to update.
        if (recyclerView == null || mAdapter == null) {
            return;
        }
        // Copying leaves the SDK's list unsorted and turns a null result into an empty list.
        List<RecentContact> list = new ArrayList<>();
        if (recents != null) {
            list.addAll(recents);
        }
        // Comparing b before a sorts descending: times 300, 100, 200 come out as 300, 200, 100.
        // Long.compare avoids the overflow a subtraction could cause.
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        mAdapter.setNewData(list);
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String formatTime(long time) {
        // A time of zero or below shows no time text.
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        // YEAR is compared as well as DAY_OF_YEAR, so the same day number in another year does not
        // count as today.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "yyyy-MM-dd";
        }
        // A new formatter per call, since the pattern depends on the time; it uses the device's
        // default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Binds one RecentContact to each item_message_contact row. Being static, it reaches the
     * context through BaseQuickAdapter's mContext instead of the fragment.
     */
    private static class ContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {
        ContactAdapter() {
            super(R.layout.item_message_contact);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecentContact item) {
            // Registers contact_item for the child click listener set in onCreateView; without
            // this, taps would not open a chat.
            helper.addOnClickListener(R.id.contact_item);
            // The shown name falls back in order: the SDK user name for P2P sessions, then the
            // sender's nick when the contact sent the last message, then the account id.
            String name = item.getContactId();
            String avatar = null;
            if (item.getSessionType() == SessionTypeEnum.P2P) {
                try {
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.getName())) {
                            name = userInfo.getName();
                        }
                        avatar = userInfo.getAvatar();
                    }
                } catch (RuntimeException e) {
                    // No user data without the SDK: the account is shown.
                }
            }
            // Example: for contact "u1" with no user name, if the last message came from "u1" and
            // carries a nick, the nick is shown. If it came from another account, "u1" stays.
            if (TextUtils.isEmpty(name) || name.equals(item.getContactId())) {
                if (!TextUtils.isEmpty(item.getFromNick()) && item.getContactId() != null
                        && item.getContactId().equals(item.getFromAccount())) {
                    name = item.getFromNick();
                }
            }
            helper.setText(R.id.contact_name, name);
            helper.setText(R.id.contact_content, item.getContent() == null ? "" : item.getContent());
            helper.setText(R.id.contact_time, formatTime(item.getTime()));
            TextView unread = helper.getView(R.id.contact_unread);
            int count = item.getUnreadCount();
            if (count > 0) {
                unread.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99+", while 7 shows "7".
                unread.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                unread.setVisibility(View.GONE);
            }
            ImageView avatarView = helper.getView(R.id.contact_avatar);
            // avatar is null for non-P2P sessions and when no user info was found;
            // R.mipmap.ic_launcher is passed for that case.
            ImageLoader.loadImage(mContext, avatar, avatarView, R.mipmap.ic_launcher);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
