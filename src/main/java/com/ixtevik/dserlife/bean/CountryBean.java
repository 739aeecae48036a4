/*
 * One country from the country list: its code plus its Chinese and English names. The snake_case
 * getter and setter names give property names equal to the JSON keys, which is how fastjson
 * matches each key to its field.
 */
package com.ixtevik.dserlife.bean;

/**
 * An entry of the country list (res/raw/country.json), mapped by fastjson.
 */
public class CountryBean {
    private String country_code;
    private String country_name_cn;
    private String country_name_en;

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name_cn() {
        return country_name_cn;
    }

    public void setCountry_name_cn(String country_name_cn) {
        this.country_name_cn = country_name_cn;
    }

    public String getCountry_name_en() {
        return country_name_en;
    }

    public void setCountry_name_en(String country_name_en) {
        this.country_name_en = country_name_en;
    }
}
