package ysgq.yuehyf.com.communication.entry;

public class GoodsInfo {
}
