/*
 * Stand-in for the chat service's conversation list (replaces
 * io.rong.imkit.fragment.ConversationListFragment of the RongCloud IM kit). A support Fragment
 * (the app's layout declares it and ChatFragment finds it with getChildFragmentManager) that lists
 * the conversations opened so far through RongIM.startPrivateChat, newest first: the name from
 * the user-info cache (else the title given when opened) over the target id. A tap opens that
 * chat again. setUri only keeps the Uri; the stand-in has private chats only.
 */
package io.rong.imkit.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Builds its own list view in code over RongIM.openedConversations and reloads it on resume and on
 * setUri; unlike the library's list, it shows only conversations opened while the app runs, with
 * no last message or unread count.
 */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private List<Conversation> list = new ArrayList<>();
    private ListView listView;
    private TextView emptyView;
    private ConversationAdapter adapter;

    /**
     * The Uri is kept but the list ignores it, unlike the library, which uses it to choose which
     * conversation types to show.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = list.get(position);
                RongIM.getInstance().startPrivateChat(getActivity(), c.getTargetId(), c.getConversationTitle());
            }
        });
        emptyView = new TextView(inflater.getContext());
        emptyView.setText("暂无会话");
        emptyView.setTextColor(Color.DKGRAY);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    // 重新读取已打开的会话
    private void refresh() {
        if (adapter == null) {
            return;
        }
        list = RongIM.getInstance().openedConversations();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            Conversation c = list.get(position);
            String name = RongIM.getInstance().cachedName(c.getTargetId());
            ((TextView) row.findViewById(android.R.id.text1)).setText(name != null ? name : c.getConversationTitle());
            ((TextView) row.findViewById(android.R.id.text2)).setText(c.getTargetId());
            return row;
        }
    }
}
