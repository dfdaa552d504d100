/*
 * Rebuilds the conversation list whenever the user's badge or the chat messages change.
 * combineLatest waits until both have produced a non-null value, then reruns showConversations
 * with the latest pair. showConversations keeps one row per other party and writes a read marker
 * for each through the shared briefcase helper under briefcaseEventId. Rows are plain text in a
 * built-in simple list item, and the empty view shows a fixed text when there are no rows.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.app2014apailstateconference.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The user's conversations, the latest first: one row per other badge with the last message.
 * Showing them marks them read up to that message.
 */
public class ConverstationsFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    ChatReactiveDataset chatDataset;
    @Inject
    BadgeReactiveDataset badgeDataset;
    @Inject
    BriefcaseHelper briefcaseHelper;
    @Inject
    @BriefcaseEventId
    String briefcaseEventId;

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty)
    TextView mEmptyView;

    public static ConverstationsFragment newInstance() {
        return new ConverstationsFragment();
    }

    /**
     * The other party of the message: its sender, or its addressee when the user (myBadgeId) sent it.
     */
    public static Badge getOponent(Message message, String myBadgeId) {
        // Only the sender's id is compared, so a message the user sent to their own badge yields
        // message.to, which is the user again.
        return message.from.id.equals(myBadgeId) ? message.to : message.from;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.messages);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyView.setText(R.string.no_messages);
        mListView.setEmptyView(mEmptyView);
        // Each new badge or message list rebuilds all rows, sets a new adapter and writes the read
        // markers again.
        addSubscription(Observable.combineLatest(
                badgeDataset.getUpdates().filter(RxUtils.notNull),
                chatDataset.getUpdates().filter(RxUtils.notNull),
                Pair::create)
                .subscribe(pair -> showConversations(pair.first.id, pair.second)));
    }

    /**
     * Messages come newest first, so an opponent's first message is the conversation's last.
     */
    final void showConversations(String myBadgeId, List<Message> messages) {
        // Only the key check on this map is used, to decide whether a party already has a row.
        // Example for user A: [A to B "hi", B to A "yo", C to A "ok"] gives a row for B with "hi"
        // and a row for C with "ok"; "yo" is skipped.
        Map<String, Message> lastMessages = new LinkedHashMap<>();
        List<String> rows = new ArrayList<>();
        for (Message message : messages) {
            Badge opponent = getOponent(message, myBadgeId);
            if (!lastMessages.containsKey(opponent.id)) {
                lastMessages.put(opponent.id, message);
                // The party's name sits above the message text, split by a line break.
                rows.add(opponent.attrs.name + "\n" + message.text);
                // Marks read up to the newest message of the conversation, even when the user sent
                // it.
                markRead(opponent.id, message.id);
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    private void markRead(String badgeId, String messageId) {
        ChatReadBriefcase read = new ChatReadBriefcase();
        // The id comes from the badge alone ("chat:" + "B" gives "chat:B"), so every marker for
        // one conversation carries the same id, whatever the message.
        read.id = "chat:" + badgeId;
        // The event's id, or appId on the app stage.
        read.event = briefcaseEventId;
        read.attrs = new ChatReadBriefcase.Attrs();
        read.attrs.badge = badgeId;
        read.attrs.last = messageId;
        briefcaseHelper.saveLocal(read);
    }
}
