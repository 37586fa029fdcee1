/*
 * Describes a library item with ids, names, covers, an amount and several flags. The id and name
 * getters fall back to the alternate id and name fields when the primary ones are empty, and
 * equals compares through those getters. isBuy defaults to true and type defaults to -1.
 */
package ysgq.yuehyf.com.communication.entry;

import android.text.TextUtils;

public class LibraryListBean {
    private String cover;
    private String libraryId;
    private String libraryName;
    private String id;
    private String name;
    private String author;
    private String amount;
    private String isChapter;
    private String isSmart;
    private String minCover;
    private String libraryShowType;

    public String getLibraryShowType() {
        return libraryShowType;
    }

    public void setLibraryShowType(String libraryShowType) {
        this.libraryShowType = libraryShowType;
    }

    public boolean isContainsMusic() {
        return isContainsMusic;
    }

    public void setContainsMusic(boolean containsMusic) {
        isContainsMusic = containsMusic;
    }

    private boolean isContainsMusic;

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Defaults to true, so an item counts as bought until setBuy(false) is called.
     */
    private boolean isBuy = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stays -1 until set.
     */
    private int type = -1;
    public String getLibraryId() {
        // An empty or null libraryId falls back to id, so data that fills only one of the two
        // still yields an id. For example, libraryId "" and id "7" returns "7".
        if (TextUtils.isEmpty(libraryId)){
            return id;
        }
        return libraryId;
    }

    public void setLibraryId(String libraryId) {
        this.libraryId = libraryId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLibraryName() {
        // Same fallback for the name: an empty or null libraryName returns name.
        if (TextUtils.isEmpty(libraryName)){
            return name;
        }
        return libraryName;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsChapter() {
        return isChapter;
    }

    public void setIsChapter(String isChapter) {
        this.isChapter = isChapter;
    }

    public String getMinCover() {
        return minCover;
    }

    public void setMinCover(String minCover) {
        this.minCover = minCover;
    }

    public String getIsSmart() {
        return isSmart;
    }

    public void setIsSmart(String isSmart) {
        this.isSmart = isSmart;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans match when their buy flags, resolved ids, resolved names and minCover strings
        // all agree. Otherwise the result comes from Object.equals, which compares identity.
        if (obj instanceof LibraryListBean){
            LibraryListBean lilistbean = (LibraryListBean) obj;
            if (lilistbean.isBuy() == isBuy() && TextUtils.equals(lilistbean.getLibraryId(), getLibraryId())
                    && TextUtils.equals(lilistbean.getLibraryName(), getLibraryName())
                    && TextUtils.equals(lilistbean.getMinCover(), minCover)){
                return true;
            }
        }
        return super.equals(obj);
    }
}
