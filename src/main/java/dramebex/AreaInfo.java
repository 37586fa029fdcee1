/*
 * Plain holder for one evaluation region: staff, start beat position, end key and region type,
 * reachable both as public fields and through getters and setters. toString joins the four values
 * in a fixed "name:value" line separated by spaces, and type defaults to 0 when never set.
 */
package dramebex;

/**
 * 该类描述了评测的区域信息，该类为内部使用类无需关注
 */
@SuppressWarnings("unused")
public class AreaInfo {
	/**
	 * 0表示高音区，1表示低音区
	 */
	public int staff;
	/**
	 * 评测开始逻辑时间，后3位为小节内的拍数(一般为0,1,2,3的值),3位以上为绝对拍数，3位以下应该忽略
	 */
	public int beatcount;
	/**
	 * 此表示评测结尾的KEY，结尾KEY和起始KEY必须为同一类型。
	 */
	public int key;
	/**
	 * 评测区域的类型:0唱歌，1机器点亮，2练习，3由队员点指
	 */
	public int type = 0;

	/**
	 * 获取谱号
	 *
	 * @return 返回1为低音谱 0为高音谱
	 */
	public int getStaff() {
		return staff;
	}

	public void setStaff(int staff) {
		this.staff = staff;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}


	public int getBeatcount() {
		return beatcount;
	}

	public void setBeatcount(int beatcount) {
		this.beatcount = beatcount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 转化为常规类形成输入的数据  eg:staff:1 beatcount:918 key:53 type:0
	 *
	 * @return 组合T的各种值 成为字符串
	 */
	@Override
	public String toString() {
		return "staff:" + staff + " beatcount:" + beatcount + " key:" + key + " type:" + type;
	}

}
