/*
 * Abstract DAO base that adds two card operations, delete and pin to top, each given a card id and
 * a list position.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;

public abstract class ICardDao extends IDao{

    public ICardDao(INetResult activity) {
        super(activity);
    }

    /** 删除一张名片 */
    public abstract void deleteCard(String cardId, int position);
    /** 置顶一张名片 */
    public abstract void topCard(String cardId, int position);
}
