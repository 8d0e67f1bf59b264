/*
 * Receives the position, type and id of a tapped recommendation row.
 */
package extra.i.shiju.account.adapter;

/**
 * 点击某一个项目的回调接口
 */
public interface RecommendAdapter$TouchItemCallBack {
	public void onItemTouched(int pos, int type, long id);
}
