/*
 * Read-only holder for one attract detail: name, rent, acreage and management fee kept as strings
 * exactly as received, plus address, description, introduction, contact name and phone, image and
 * a position.
 */
package com.ixralio.zhd.mvp.bean;

public class AttractDetailData {
    private String name;
    private String rent;
    private String acreage;
    private String managementFee;
    private String address;
    private String description;
    private String introduction;
    private String contactName;
    private String contactPhone;
    private String image;
    /**
     * The coordinates are primitives, so missing ones read as 0.0, not null, and cannot be told
     * apart from a real 0,0 position.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getRent() {
        return rent;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getManagementFee() {
        return managementFee;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getIntroduction() {
        return introduction;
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
