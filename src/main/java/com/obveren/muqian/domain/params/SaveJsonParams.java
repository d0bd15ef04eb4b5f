package com.obveren.muqian.domain.params;

/**
 * peoplejson and shopjson hold raw JSON text. Nothing here parses them, so malformed arrays reach
 * whoever reads them unchanged.
 */
public class SaveJsonParams {
    private String _t;

    private String peoplejson;

    private String shopjson;

    /**
     * type is a String; the noted codes 0 to 6 are not enforced, so any other text is accepted.
     */
    private String type;
    //类型	参数	参考值	说明
    //_t	string	123	校验令牌

    //剩余参数归组成json
    //
    //peoplejson	people	[{"username":1,"uid":1},{"username":1,"uid":1},{"username":1,"uid":1},{"username":1,"uid":1}]	粉丝json
    //shopjson	shop	[{"sid":1,"shopid":1},{"sid":1,"shopid":1},{"sid":1,"shopid":1},{"sid":1,"shopid":1}]	店铺json
    //type	int	0	类型区分
    //0-不需修改分群数量
    //1-promote推广群
    //2-new潜在群
    //3-over毕业群
    //4-other重要群
    //5-other删除群
    //6-other自定义群

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getPeoplejson() {
        return peoplejson;
    }

    public void setPeoplejson(String peoplejson) {
        this.peoplejson = peoplejson;
    }

    public String getShopjson() {
        return shopjson;
    }

    public void setShopjson(String shopjson) {
        this.shopjson = shopjson;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
