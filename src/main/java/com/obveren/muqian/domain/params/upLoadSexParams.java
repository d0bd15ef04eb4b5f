package com.obveren.muqian.domain.params;

public class upLoadSexParams {
    //_t	string	132	校验令牌
   // sex	int	0	1男 2女 0未知
    private String _t;
    /**
     * sex is a String; values outside the noted 0, 1 and 2 are not rejected.
     */
    private String sex;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
