/*
 * Read-only holder for one service entry: name, address, introduction, guarantee text, contact
 * details, an image path and a map position. The class defines no setters or constructor, so its
 * fields are filled from outside this class.
 */
package com.ixralio.zhd.mvp.bean;

public class ServiceDetailsData {
    private String name;
    private String address;
    private String serviceIntroduce;
    private String serviceGuarantee;
    private String contactName;
    private String contactPhone;
    private String image;
    /**
     * Latitude and longitude are primitives, so an entry whose values were never set reads as 0.0
     * rather than null.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceIntroduce() {
        return serviceIntroduce;
    }

    public String getServiceGuarantee() {
        return serviceGuarantee;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getImage() {
        return image;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
