/*
 * Observer for MessagingActivity whose kind selects the job. Kind 0 renders a MessagingState into
 * the message list, the progress bar and the connection banner. Kind 1 shows a BannerMessage's
 * text as a notice. Any other kind only invalidates the options menu. For kind 0, the items are
 * gathered and a typing item is appended while an agent is typing. Layout props are then computed
 * for each item from its neighbours, and each item is mapped to a MessagingCell that holds a view
 * state, a layout resource and a view class. Items of no matching type produce no cell.
 */
package app.messaging;

import app.action.ItemActionListener;
import app.avatar.AvatarStateFactory;
import app.common.ResponseOptionListener;
import app.core.PaymentUi;
import app.image.ImageLoader;
import app.notice.Notice;
import app.task.TaskRunnable;
import app.time.Dates;
import app.typing.Typing;
import app.ui.ActionOptionItem;
import app.ui.ActionOptionListener;
import app.ui.ActionOptionsState;
import app.ui.AgentFileState;
import app.ui.AgentImageState;
import app.ui.AgentMessageState;
import app.ui.CellProps;
import app.ui.CellPropsFactory;
import app.ui.ConnectionBanner;
import app.ui.EndUserFileState;
import app.ui.EndUserImageState;
import app.ui.EndUserMessageState;
import app.ui.MessagingCell;
import app.ui.MessagingCellFactory;
import app.ui.MessagingState;
import app.ui.ResponseOptionsState;
import app.ui.RetryClickListener;
import app.ui.SystemMessageState;
import app.ui.TypingIndicatorState;
import app.ui.TypingItem;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import zendesk.classic.messaging.MessagingActivity;
import zendesk.classic.messaging.ui.ActionOptionsView;
import zendesk.classic.messaging.ui.AgentFileCellView;
import zendesk.classic.messaging.ui.AgentImageCellView;
import zendesk.classic.messaging.ui.AgentMessageView;
import zendesk.classic.messaging.ui.EndUserFileCellView;
import zendesk.classic.messaging.ui.EndUserImageCellView;
import zendesk.classic.messaging.ui.EndUserMessageView;
import zendesk.classic.messaging.ui.MessagingView;
import zendesk.classic.messaging.ui.ResponseOptionsView;
import zendesk.classic.messaging.ui.StackedResponseOptionsView;
import zendesk.classic.messaging.ui.SystemMessageView;
import zendesk.classic.messaging.ui.TypingIndicatorView;
import zendesk.commonui.AlmostRealProgressBar;

public final class MessagingObserver implements Observer
{

	public final int kind;

	public final MessagingActivity activity;

	public MessagingObserver(MessagingActivity messagingActivity, int kind)
	{
		this.kind = kind;
		activity = messagingActivity;
	}

	@Override
	public final void onChanged(Object obj)
	{
		switch (kind)
		{
			case 0:
			{
				MessagingState messagingState = (MessagingState) obj;
				MessagingActivity messagingActivity = activity;
				MessagingView view = messagingActivity.r;
				MessagingCellFactory messagingAdapter = messagingActivity.k;
				ImageLoader imageLoader = messagingActivity.l;
				MessagingViewModel messagingViewModel = messagingActivity.j;
				EventFactory messagingItemEventListener = messagingActivity.m;
				// A null state is ignored entirely, so neither the list nor the banner is touched.
				if (messagingState != null) {
					messagingAdapter.getClass();
					List list;
					// Null items still reach the view as an empty list, and the progress bar and
					// banner are still updated.
					if (messagingState.messagingItems == null) {
						list = Collections.emptyList();
					} else {
						// The typing item is appended after all real items, so its cell comes
						// last, under the fixed TYPING_ITEM_ID rather than an item's own id.
						ArrayList messagingItems = PaymentUi.toArrayList(messagingState.messagingItems);
						String str = MessagingCellFactory.TYPING_ITEM_ID;
						Typing typing = messagingState.typingState;
						if (typing != null && typing.isTyping) {
							AgentDetails author = (AgentDetails) typing.agent;
							// A typing state with no agent falls back to DEFAULT_AGENT, so the
							// indicator always has an agent to show.
							if (author == null) {
								author = MessagingCellFactory.DEFAULT_AGENT;
							}
							Date c = Dates.now(messagingAdapter.dateProvider);
							messagingItems.add(new TypingItem(c, str, author));
						}
						CellPropsFactory messagingItemsFormatter = messagingAdapter.cellPropsFactory;
						messagingItemsFormatter.getClass();
						List itemStates;
						if (PaymentUi.isEmpty(messagingItems)) {
							itemStates = Collections.emptyList();
						} else {
							// props gets exactly one entry per item, including items that later
							// get no cell, so index i3 below lines up with it.
							ArrayList props = new ArrayList(messagingItems.size());
							int i = 0;
							while (i < messagingItems.size()) {
								MessagingItem previous = i > 0 ? (MessagingItem) messagingItems.get(i - 1) : null;
								MessagingItem current = (MessagingItem) messagingItems.get(i);
								i++;
								MessagingItem next = i < messagingItems.size() ? (MessagingItem) messagingItems.get(i) : null;
								// the label is hidden when the previous item comes from the same sender
								int type = CellPropsFactory.typeOf(current);
								// Here 8 is View.GONE and 0 is View.VISIBLE. An item hides its
								// label when it has the same type as the previous item and, for
								// two agent items, the same agentId; type-1 items always show it.
								// For example, agent a, agent a, agent b (of equal type) gives
								// visible, gone, visible.
								int labelVisibility = type != 1 && previous != null && type == CellPropsFactory.typeOf(previous)
										&& (!(current instanceof AgentItem) || !(previous instanceof AgentItem)
										|| ((AgentItem) current).agent.agentId.equals(((AgentItem) previous).agent.agentId))
										? 8 : 0;
								// Spacing is groupedSpacing when a next item exists and is either
								// a SystemMessage or of the same type; otherwise it is
								// defaultSpacing, and the last item always gets defaultSpacing.
								// Agent ids are not compared here, so two different agents in a
								// row still get grouped spacing.
								int spacing = messagingItemsFormatter.defaultSpacing;
								if (next != null) {
									boolean nextIsSystemMessage = next instanceof SystemMessage;
									int fallback = spacing;
									spacing = messagingItemsFormatter.groupedSpacing;
									if (!nextIsSystemMessage && CellPropsFactory.typeOf(current) != CellPropsFactory.typeOf(next)) {
										spacing = fallback;
									}
								}
								// the avatar is hidden when the next item comes from the same sender
								int currentType = CellPropsFactory.typeOf(current);
								// Here 4 is View.INVISIBLE, which keeps the avatar's space. The
								// avatar shows only on the last item of a same-sender run, so
								// agent a, agent a, agent b gives invisible, visible, visible.
								// Type-1 items never show it.
								int avatarVisibility = currentType == 1 || next != null && currentType == CellPropsFactory.typeOf(next)
										&& (!(current instanceof AgentItem) || !(next instanceof AgentItem)
										|| ((AgentItem) current).agent.agentId.equals(((AgentItem) next).agent.agentId))
										? 4 : 0;
								props.add(new CellProps(labelVisibility, spacing, avatarVisibility));
							}
							itemStates = props;
						}

						// cells can end up shorter than messagingItems, since unmatched items are
						// dropped.
						ArrayList cells = new ArrayList(messagingItems.size());
						for (int i3 = 0; i3 < messagingItems.size(); i3++) {
							MessagingCell vVar;
							MessagingItem item = (MessagingItem) messagingItems.get(i3);
							CellProps itemState = (CellProps) itemStates.get(i3);
							// End-user cells carry the item's status and an ItemActionListener;
							// image and file cells also take the attachment, its error and the
							// state's attachmentSettings.
							if (item instanceof EndUserItem) {
								EndUserItem statusItem = (EndUserItem) item;
								if (item instanceof EndUserMessage) {
									EndUserMessage endUserMessage = (EndUserMessage) item;
									vVar = new MessagingCell(endUserMessage.id, new EndUserMessageState(endUserMessage.id, itemState, endUserMessage.status, new ItemActionListener(messagingAdapter.eventListener, endUserMessage, messagingAdapter.eventFactory, 3), endUserMessage.text), 2131558741, EndUserMessageView.class);
								} else if (statusItem instanceof EndUserImage) {
									EndUserImage endUserImage = (EndUserImage) statusItem;
									vVar = new MessagingCell(endUserImage.id, new EndUserImageState(endUserImage.id, itemState, endUserImage.status, new ItemActionListener(messagingAdapter.eventListener, endUserImage, messagingAdapter.eventFactory, 3), endUserImage.attachment, endUserImage.error, messagingState.attachmentSettings, imageLoader), 2131558740, EndUserImageCellView.class);
								} else if (statusItem instanceof EndUserFile) {
									EndUserFile endUserFile = (EndUserFile) statusItem;
									vVar = new MessagingCell(endUserFile.id, new EndUserFileState(endUserFile.id, itemState, endUserFile.status, new ItemActionListener(messagingAdapter.eventListener, endUserFile, messagingAdapter.eventFactory, 3), endUserFile.attachment, endUserFile.error, messagingState.attachmentSettings), 2131558739, EndUserFileCellView.class);
								} else vVar = null;
							} else if (item instanceof AgentItem) {
								AgentItem commonStructure = (AgentItem) item;
								if (commonStructure instanceof ActionItem) {
									new ArrayList<>();

									throw null;
								} else if (commonStructure instanceof ActionOptionsItem) {
									ActionOptionsItem chatConversationOption = (ActionOptionsItem) commonStructure;
									List arrayList = new ArrayList();
									Iterator it = chatConversationOption.options.iterator();
									while (it.hasNext()) {
										ActionOption chatConversationOptionItem = (ActionOption) it.next();
										arrayList.add(new ActionOptionItem(chatConversationOptionItem.label, new ActionOptionListener(messagingAdapter.eventListener, messagingAdapter.eventFactory, chatConversationOptionItem)));
									}
									vVar = new MessagingCell(chatConversationOption.id, new ActionOptionsState(chatConversationOption.text, chatConversationOption.agent.agentName, chatConversationOption.agent.isBot, itemState, arrayList, true, AvatarStateFactory.createState(chatConversationOption.agent), messagingAdapter.avatarStateRenderer), 2131558733, ActionOptionsView.class);
								} else if (commonStructure instanceof AgentImage) {
									AgentImage agentImage = (AgentImage) commonStructure;
									vVar = new MessagingCell(agentImage.id, new AgentImageState(imageLoader, itemState, agentImage.attachment, commonStructure.agent.agentName, commonStructure.agent.isBot, AvatarStateFactory.createState(commonStructure.agent), messagingAdapter.avatarStateRenderer), 2131558735, AgentImageCellView.class);
								} else if (commonStructure instanceof AgentFile) {
									AgentFile agentFile = (AgentFile) commonStructure;
									vVar = new MessagingCell(agentFile.id, new AgentFileState(agentFile.attachment, itemState, commonStructure.agent.agentName, commonStructure.agent.isBot, AvatarStateFactory.createState(commonStructure.agent), messagingAdapter.avatarStateRenderer), 2131558734, AgentFileCellView.class);
								} else if (commonStructure instanceof TypingItem) {
									AgentDetails typingAgent = ((TypingItem) commonStructure).agent;
									vVar = new MessagingCell(str, new TypingIndicatorState(itemState, typingAgent.agentName, typingAgent.isBot, AvatarStateFactory.createState(typingAgent), messagingAdapter.avatarStateRenderer), 2131558746, TypingIndicatorView.class);
								} else if (commonStructure instanceof AgentMessage) {
									AgentMessage agentMessage = (AgentMessage) commonStructure;
									vVar = new MessagingCell(agentMessage.id, new AgentMessageState(itemState, agentMessage.text, commonStructure.agent.agentName, commonStructure.agent.isBot, AvatarStateFactory.createState(commonStructure.agent), messagingAdapter.avatarStateRenderer), 2131558736, AgentMessageView.class);
								} else vVar = null;
							} else if (item instanceof ResponseOptionsItem) {
								ResponseOptionsItem options = (ResponseOptionsItem) item;
								// multilineResponseOptions only picks the layout and view class;
								// both variants share the same state and listener.
								if (messagingAdapter.multilineResponseOptions) {
									vVar = new MessagingCell(options.id, new ResponseOptionsState(options.options, new ResponseOptionListener(messagingAdapter.eventListener, messagingAdapter.eventFactory, options), itemState), 2131558744, StackedResponseOptionsView.class);
								} else {
									vVar = new MessagingCell(options.id, new ResponseOptionsState(options.options, new ResponseOptionListener(messagingAdapter.eventListener, messagingAdapter.eventFactory, options), itemState), 2131558743, ResponseOptionsView.class);
								}
							} else if (item instanceof SystemMessage) {
								SystemMessage systemMessage = (SystemMessage) item;
								vVar = new MessagingCell(systemMessage.id, new SystemMessageState(itemState, systemMessage.text), 2131558745, SystemMessageView.class);
							} else vVar = null;
							if (vVar != null) {
								cells.add(vVar);
							}
						}
						list = cells;
					}

					view.b.b(list);
					AlmostRealProgressBar progressBar = view.a;
					Handler handler = progressBar.d;
					if (progressBar.e == null) {
						// the pending progress bar update is scheduled only once
						handler.postDelayed(progressBar.e = new TaskRunnable(6, progressBar), 200L);
					}
					ConnectionBanner banner = view.c;
					AtomicReference currentState = (AtomicReference) banner.state;
					ConnectionState connectionState = messagingState.connectionState;
					// getAndSet stores the new state and compares it with the old one by
					// reference, so the banner is redrawn only on a change, and repeated emissions
					// of the same state leave it alone.
					if (currentState.getAndSet(connectionState) != connectionState) {
						// Ordinals 0, 1 and 4 hide the banner. Ordinal 2 shows its message without
						// the retry button. Ordinals 3 and 5 share one message, but only 3 shows
						// the retry button. Ordinals above 5 leave the banner as it was.
						int ordinal = connectionState.ordinal();
						if (ordinal != 0 && ordinal != 1) {
							View retryButton = (Button) banner.retryButton;
							TextView messageView = (TextView) banner.messageView;
							if (ordinal == 2) {
								messageView.setText(2132018450);
								retryButton.setVisibility(8);
								banner.show();
							} else if (ordinal == 3) {
								messageView.setText(2132018451);
								retryButton.setVisibility(0);
								banner.show();
							} else if (ordinal != 4) {
								if (ordinal == 5) {
									messageView.setText(2132018451);
									retryButton.setVisibility(8);
									banner.show();
								}
							} else {
								banner.hide();
							}
						} else {
							banner.hide();
						}
					}
					// The retry listener is replaced on every non-null emission, even when the
					// connection state did not change.
					banner.retryListener = new RetryClickListener(1, messagingViewModel, messagingItemEventListener);
				}
				return;
			}
			case 1:
				BannerMessage systemMessageState = (BannerMessage) obj;
				if (systemMessageState != null) {
					// A null message shows nothing; the notice is anchored to a view looked up by
					// id in the activity.
					Notice.make(activity.findViewById(2131363041), systemMessageState.text, 0).show();
				}
				return;
			default:
				// The value is ignored here, null included, and the activity is only asked to
				// rebuild its options menu.
				activity.invalidateOptionsMenu();
				return;
		}
	}
}
