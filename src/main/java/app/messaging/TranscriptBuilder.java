/*
 * Builds a plain-text transcript by merging the messages and pendingItems lists, sorting the
 * merged copy with a shared comparator, and formatting each entry into one line through the
 * TranscriptFormatter. Agent and end-user messages use their text, and images and files use their
 * attachment name. Entries of other kinds yield an empty string and are left out. Both source
 * lists are only read, so the builder can be called repeatedly.
 */
package app.messaging;

import app.core.PaymentUi;
import app.sort.ItemComparator;
import app.text.StringUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public final class TranscriptBuilder
{
	public static final ItemComparator comparator = new ItemComparator(6);
	public final TranscriptFormatter source;
	public final ArrayList messages = new ArrayList();
	public final ArrayList pendingItems = new ArrayList();


	public TranscriptBuilder(TranscriptFormatter formatter)
	{
		this.source = formatter;
	}

	public final String buildTranscript()
	{
		ArrayList arrayList = this.messages;
		int size = arrayList.size();
		ArrayList arrayList2 = this.pendingItems;
		int size2 = size + arrayList2.size();
		// Sorting happens on this new list, so messages and pendingItems keep their own insertion
		// order.
		ArrayList arrayList3 = new ArrayList(size2);
		arrayList3.addAll(arrayList);
		arrayList3.addAll(arrayList2);
		if(PaymentUi.isEmpty(arrayList3))
		{
			// With both lists empty the result is an empty string, not null.
			return "";
		}
		Collections.sort(arrayList3, comparator);
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < arrayList3.size(); i++)
		{
			// Every entry must implement Timestamped; anything else throws ClassCastException
			// here.
			Timestamped entry = (Timestamped) arrayList3.get(i);

			TranscriptFormatter messagingItemsFormatter = this.source;
			messagingItemsFormatter.getClass();
			String str = "";
			if(entry instanceof SessionEvent)
			{
				SessionEvent messagingItem = (SessionEvent) entry;

				Context context = messagingItemsFormatter.context;
				if(messagingItem instanceof SessionStartEvent)
				{
					Date date = ((SessionStartEvent) messagingItem).timestamp;
					String string = context.getString(2132018458);
					throw null;
				}
				if(!(messagingItem instanceof SessionEndEvent))
				{
					str = "";
				}
				else
				{
					Date date = ((SessionEndEvent) messagingItem).timestamp;
					String string2 = context.getString(2132018458);
					throw null;
				}
			}
			else if(entry instanceof MessagingItem)
			{
				MessagingItem messagingItem2 = (MessagingItem) entry;

				// Items that are neither agent nor end-user items, such as a SystemMessage, leave
				// str empty and are skipped.
				if(messagingItem2 instanceof AgentItem)
				{
					AgentItem commonStructure = (AgentItem) messagingItem2;

					if(commonStructure instanceof AgentMessage)
					{
						AgentMessage agentMessage = (AgentMessage) commonStructure;
						str = messagingItemsFormatter.formatAgentItem(agentMessage, agentMessage.text);
					}
					else if(commonStructure instanceof AgentImage)
					{
						// AgentImage is assigned to an AgentFile variable, so it is an AgentFile
						// subtype; both branches format the attachment name, so their order does
						// not change the output.
						AgentFile agentImage = (AgentImage) commonStructure;
						str = messagingItemsFormatter.formatAgentItem(agentImage, agentImage.attachment.name);
					}
					else if(commonStructure instanceof AgentFile)
					{
						AgentFile agentFile = (AgentFile) commonStructure;
						str = messagingItemsFormatter.formatAgentItem(agentFile, agentFile.attachment.name);
					}
					else if(!(commonStructure instanceof ActionItem))
					{
						str = "";
					}
					else
					{

						throw null;
					}
				}
				else if(messagingItem2 instanceof EndUserItem)
				{
					EndUserItem statusItem = (EndUserItem) messagingItem2;

					if(statusItem instanceof EndUserMessage)
					{
						EndUserMessage endUserMessage = (EndUserMessage) statusItem;
						str = messagingItemsFormatter.formatEndUserItem(statusItem, endUserMessage.text);
					}
					else if(statusItem instanceof EndUserImage)
					{
						EndUserImage endUserImage = (EndUserImage) statusItem;
						str = messagingItemsFormatter.formatEndUserItem(statusItem, endUserImage.attachment.name);
					}
					else if(!(statusItem instanceof EndUserFile))
					{
						str = "";
					}
					else
					{
						EndUserFile endUserFile = (EndUserFile) statusItem;
						str = messagingItemsFormatter.formatEndUserItem(statusItem, endUserFile.attachment.name);
					}
				}
			}
			// Empty lines are skipped; a newline separates appended entries, so no final
			// newline is left.
			if(StringUtils.hasLength(str))
			{
				// For example, entries that format to "A", "" and "B" give "A\nB".
				if(sb.length() > 0)
				{
					sb.append("\n");
				}
				sb.append(str);
			}
		}
		return sb.toString();
	}
}
