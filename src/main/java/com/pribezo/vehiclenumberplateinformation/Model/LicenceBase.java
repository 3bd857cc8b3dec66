/*
 * Pairs a Licence with a Licence2, both set through the constructor or the setters, with no null
 * check on either.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

public class LicenceBase {
    private Licence licence;
    private Licence2 licence2;

    public LicenceBase(Licence licence, Licence2 licence2) {
        this.licence = licence;
        this.licence2 = licence2;
    }

    public Licence getLicence() {
        return licence;
    }

    public void setLicence(Licence licence) {
        this.licence = licence;
    }

    public Licence2 getLicence2() {
        return licence2;
    }

    public void setLicence2(Licence2 licence2) {
        this.licence2 = licence2;
    }
}
