package ysgq.yuehyf.com.communication.entry;

/**
 * A message of a message list: its title, time and keyword lines (the fields of MessageEntryBean2).
 */
public class MessageEntryBean extends MessageEntryBean2 {
}
