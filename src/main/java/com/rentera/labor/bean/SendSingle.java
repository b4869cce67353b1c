/*
 * Carries a posting's form values as strings: the total, man and women counts, the price and the
 * time.
 */
package com.rentera.labor.bean;

/**
 * program: labor
 * description:发布招聘参数
 */
public class SendSingle {


    public String total;
    public String man;//男人数
    public String women;//女人数
    public String price;//价格
    /**
     * The constructor always replaces this empty-string default with its argument, which may be
     * null.
     */
    public String time="";


    public SendSingle(String total, String man, String women, String price, String time) {
        this.total = total;
        this.man = man;
        this.women = women;
        this.price = price;
        this.time = time;
    }
}
