/*
 * Value object describing a request to open pricing for a vehicle; equality, hashing and printing
 * use all four fields.
 */
package app.map2;

public final class OpenPricingEvent
{

    /**
     * The parameter order is vehicleId, vehicleModelId, selectedPackageId, hasPricingPackages.
     * This differs from the order used by equals, hashCode and toString, so positional calls must
     * follow this signature.
     */
    public OpenPricingEvent(int vehicleId, int vehicleModelId, int selectedPackageId, boolean hasPricingPackages)
    {
        this.vehicleId = vehicleId;
        this.vehicleModelId = vehicleModelId;
        this.hasPricingPackages = hasPricingPackages;
        this.selectedPackageId = selectedPackageId;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // The same reference is equal at once; null or another type fails the instanceof test.
        if(this != obj)
        {
            if(!(obj instanceof OpenPricingEvent))
                return false;
            obj = (OpenPricingEvent)obj;
            if(vehicleId != ((OpenPricingEvent) (obj)).vehicleId)
                return false;
            if(vehicleModelId != ((OpenPricingEvent) (obj)).vehicleModelId)
                return false;
            if(hasPricingPackages != ((OpenPricingEvent) (obj)).hasPricingPackages)
                return false;
            if(selectedPackageId != ((OpenPricingEvent) (obj)).selectedPackageId)
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // 1231 and 1237 match Boolean.hashCode. For ids 1, 2, true, 3 the result is
        // ((1*31+2)*31+1231)*31+3 = 69877, and large values wrap on int overflow.
        int flagHash = hasPricingPackages ? 1231 : 1237;
        return (((vehicleId * 31 + vehicleModelId) * 31 + flagHash) * 31) + selectedPackageId;
    }

    @Override
    public final String toString()
    {
        // Prints the label OpenPricing, not the class name.
        StringBuilder stringbuilder = new StringBuilder("OpenPricing(vehicleId=");
        stringbuilder.append(vehicleId);
        stringbuilder.append(", vehicleModelId=");
        stringbuilder.append(vehicleModelId);
        stringbuilder.append(", hasPricingPackages=");
        stringbuilder.append(hasPricingPackages);
        stringbuilder.append(", selectedPackageId=");
        stringbuilder.append(selectedPackageId);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    public final int vehicleId;
    public final int vehicleModelId;
    public final boolean hasPricingPackages;
    public final int selectedPackageId;
}
