/*
 * Immutable XmlResultUtil.DevicePropertyInfo that holds twenty-four String values, none of which
 * may be null. The constructor takes the values in a fixed positional order, throws on the first
 * null it meets, and stores each value in a final field; the accessors then return those fields
 * unchanged. Because no field can be null, toString, equals and hashCode call methods on every
 * field without null guards. equals and hashCode walk the same twenty-four fields in constructor
 * order, so two instances of this class that compare equal also produce the same hash.
 */
package com.google.devtools.atsconsole.result.xml;

final class AutoValue_XmlResultUtil_DevicePropertyInfo extends XmlResultUtil.DevicePropertyInfo {

    /**
     * All twenty-four parameters are Strings, so swapping two arguments at a call site still
     * compiles and stores the values in the wrong fields; callers must pass them in exactly this
     * order.
     */
    AutoValue_XmlResultUtil_DevicePropertyInfo(
            String abi,
            String abi2,
            String abis,
            String abis32,
            String abis64,
            String board,
            String bootimageFingerprint,
            String brand,
            String device,
            String fingerprint,
            String id,
            String manufacturer,
            String model,
            String product,
            String referenceFingerprint,
            String serial,
            String tags,
            String type,
            String vendorFingerprint,
            String versionBaseOs,
            String versionIncremental,
            String versionRelease,
            String versionSdk,
            String versionSecurityPatch) {
        // Checks run in parameter order, so if both abi and abi2 are null the exception names abi;
        // on any throw the partly filled object is never returned to the caller.
        if (abi == null) {
            throw new NullPointerException("Null abi");
        }
        this.abi = abi;
        if (abi2 == null) {
            throw new NullPointerException("Null abi2");
        }
        this.abi2 = abi2;
        if (abis == null) {
            throw new NullPointerException("Null abis");
        }
        this.abis = abis;
        if (abis32 == null) {
            throw new NullPointerException("Null abis32");
        }
        this.abis32 = abis32;
        if (abis64 == null) {
            throw new NullPointerException("Null abis64");
        }
        this.abis64 = abis64;
        if (board == null) {
            throw new NullPointerException("Null board");
        }
        this.board = board;
        if (bootimageFingerprint == null) {
            throw new NullPointerException("Null bootimageFingerprint");
        }
        this.bootimageFingerprint = bootimageFingerprint;
        if (brand == null) {
            throw new NullPointerException("Null brand");
        }
        this.brand = brand;
        if (device == null) {
            throw new NullPointerException("Null device");
        }
        this.device = device;
        if (fingerprint == null) {
            throw new NullPointerException("Null fingerprint");
        }
        this.fingerprint = fingerprint;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (manufacturer == null) {
            throw new NullPointerException("Null manufacturer");
        }
        this.manufacturer = manufacturer;
        if (model == null) {
            throw new NullPointerException("Null model");
        }
        this.model = model;
        if (product == null) {
            throw new NullPointerException("Null product");
        }
        this.product = product;
        if (referenceFingerprint == null) {
            throw new NullPointerException("Null referenceFingerprint");
        }
        this.referenceFingerprint = referenceFingerprint;
        if (serial == null) {
            throw new NullPointerException("Null serial");
        }
        this.serial = serial;
        if (tags == null) {
            throw new NullPointerException("Null tags");
        }
        this.tags = tags;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (vendorFingerprint == null) {
            throw new NullPointerException("Null vendorFingerprint");
        }
        this.vendorFingerprint = vendorFingerprint;
        if (versionBaseOs == null) {
            throw new NullPointerException("Null versionBaseOs");
        }
        this.versionBaseOs = versionBaseOs;
        if (versionIncremental == null) {
            throw new NullPointerException("Null versionIncremental");
        }
        this.versionIncremental = versionIncremental;
        if (versionRelease == null) {
            throw new NullPointerException("Null versionRelease");
        }
        this.versionRelease = versionRelease;
        if (versionSdk == null) {
            throw new NullPointerException("Null versionSdk");
        }
        this.versionSdk = versionSdk;
        if (versionSecurityPatch == null) {
            throw new NullPointerException("Null versionSecurityPatch");
        }
        this.versionSecurityPatch = versionSecurityPatch;
    }

    /**
     * Each field is assigned exactly once in the constructor and is non-null afterwards, which the
     * unguarded calls in toString, equals and hashCode depend on.
     */
    private final String abi;
    private final String abi2;
    private final String abis;
    private final String abis32;
    private final String abis64;
    private final String board;
    private final String bootimageFingerprint;
    private final String brand;
    private final String device;
    private final String fingerprint;
    private final String id;
    private final String manufacturer;
    private final String model;
    private final String product;
    private final String referenceFingerprint;
    private final String serial;
    private final String tags;
    private final String type;
    private final String vendorFingerprint;
    private final String versionBaseOs;
    private final String versionIncremental;
    private final String versionRelease;
    private final String versionSdk;
    private final String versionSecurityPatch;

    /**
     * The accessors carry no access modifier and override the parent's package-private methods, so
     * only code in com.google.devtools.atsconsole.result.xml can call them.
     */
    @Override
    String abi() {
        return abi;
    }

    @Override
    String abi2() {
        return abi2;
    }

    @Override
    String abis() {
        return abis;
    }

    @Override
    String abis32() {
        return abis32;
    }

    @Override
    String abis64() {
        return abis64;
    }

    @Override
    String board() {
        return board;
    }

    @Override
    String bootimageFingerprint() {
        return bootimageFingerprint;
    }

    @Override
    String brand() {
        return brand;
    }

    @Override
    String device() {
        return device;
    }

    @Override
    String fingerprint() {
        return fingerprint;
    }

    @Override
    String id() {
        return id;
    }

    @Override
    String manufacturer() {
        return manufacturer;
    }

    @Override
    String model() {
        return model;
    }

    @Override
    String product() {
        return product;
    }

    @Override
    String referenceFingerprint() {
        return referenceFingerprint;
    }

    @Override
    String serial() {
        return serial;
    }

    @Override
    String tags() {
        return tags;
    }

    @Override
    String type() {
        return type;
    }

    @Override
    String vendorFingerprint() {
        return vendorFingerprint;
    }

    @Override
    String versionBaseOs() {
        return versionBaseOs;
    }

    @Override
    String versionIncremental() {
        return versionIncremental;
    }

    @Override
    String versionRelease() {
        return versionRelease;
    }

    @Override
    String versionSdk() {
        return versionSdk;
    }

    @Override
    String versionSecurityPatch() {
        return versionSecurityPatch;
    }

    /**
     * Joins every field as name=value in constructor order with ", " between them, as in
     * DevicePropertyInfo{abi=x, abi2=y, ...}; values are inserted without quoting or escaping.
     */
    @Override
    public String toString() {
        return "DevicePropertyInfo{"
                + "abi=" + abi
                + ", "
                + "abi2=" + abi2
                + ", "
                + "abis=" + abis
                + ", "
                + "abis32=" + abis32
                + ", "
                + "abis64=" + abis64
                + ", "
                + "board=" + board
                + ", "
                + "bootimageFingerprint=" + bootimageFingerprint
                + ", "
                + "brand=" + brand
                + ", "
                + "device=" + device
                + ", "
                + "fingerprint=" + fingerprint
                + ", "
                + "id=" + id
                + ", "
                + "manufacturer=" + manufacturer
                + ", "
                + "model=" + model
                + ", "
                + "product=" + product
                + ", "
                + "referenceFingerprint=" + referenceFingerprint
                + ", "
                + "serial=" + serial
                + ", "
                + "tags=" + tags
                + ", "
                + "type=" + type
                + ", "
                + "vendorFingerprint=" + vendorFingerprint
                + ", "
                + "versionBaseOs=" + versionBaseOs
                + ", "
                + "versionIncremental=" + versionIncremental
                + ", "
                + "versionRelease=" + versionRelease
                + ", "
                + "versionSdk=" + versionSdk
                + ", "
                + "versionSecurityPatch=" + versionSecurityPatch
                + "}";
    }

    /**
     * Accepts any XmlResultUtil.DevicePropertyInfo, not only this class, and reads the other side
     * through its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XmlResultUtil.DevicePropertyInfo) {
            XmlResultUtil.DevicePropertyInfo that = (XmlResultUtil.DevicePropertyInfo) o;
            // String.equals is case-sensitive, and the && chain stops at the first field that
            // differs. this.x cannot be null because the constructor rejected nulls, while a null
            // returned by that.x() from another implementation is only passed as an argument, so
            // it makes the result false rather than throwing.
            return this.abi.equals(that.abi())
                    && this.abi2.equals(that.abi2())
                    && this.abis.equals(that.abis())
                    && this.abis32.equals(that.abis32())
                    && this.abis64.equals(that.abis64())
                    && this.board.equals(that.board())
                    && this.bootimageFingerprint.equals(that.bootimageFingerprint())
                    && this.brand.equals(that.brand())
                    && this.device.equals(that.device())
                    && this.fingerprint.equals(that.fingerprint())
                    && this.id.equals(that.id())
                    && this.manufacturer.equals(that.manufacturer())
                    && this.model.equals(that.model())
                    && this.product.equals(that.product())
                    && this.referenceFingerprint.equals(that.referenceFingerprint())
                    && this.serial.equals(that.serial())
                    && this.tags.equals(that.tags())
                    && this.type.equals(that.type())
                    && this.vendorFingerprint.equals(that.vendorFingerprint())
                    && this.versionBaseOs.equals(that.versionBaseOs())
                    && this.versionIncremental.equals(that.versionIncremental())
                    && this.versionRelease.equals(that.versionRelease())
                    && this.versionSdk.equals(that.versionSdk())
                    && this.versionSecurityPatch.equals(that.versionSecurityPatch());
        }
        // Any other type, and null, which fails the instanceof test, is unequal.
        return false;
    }

    /**
     * Folds the fields in the same order equals compares them: start at 1, then for each field
     * multiply by 1000003 and XOR in that field's hash, letting int arithmetic wrap on overflow.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        // With abi = "x" (String hash 120), 1 * 1000003 gives 1000003, and 1000003 ^ 120 gives
        // 999995 because the low bits 67 ^ 120 give 59. The next multiply by 1000003 already
        // exceeds the int range and wraps.
        h$ *= 1000003;
        h$ ^= abi.hashCode();
        h$ *= 1000003;
        h$ ^= abi2.hashCode();
        h$ *= 1000003;
        h$ ^= abis.hashCode();
        h$ *= 1000003;
        h$ ^= abis32.hashCode();
        h$ *= 1000003;
        h$ ^= abis64.hashCode();
        h$ *= 1000003;
        h$ ^= board.hashCode();
        h$ *= 1000003;
        h$ ^= bootimageFingerprint.hashCode();
        h$ *= 1000003;
        h$ ^= brand.hashCode();
        h$ *= 1000003;
        h$ ^= device.hashCode();
        h$ *= 1000003;
        h$ ^= fingerprint.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= manufacturer.hashCode();
        h$ *= 1000003;
        h$ ^= model.hashCode();
        h$ *= 1000003;
        h$ ^= product.hashCode();
        h$ *= 1000003;
        h$ ^= referenceFingerprint.hashCode();
        h$ *= 1000003;
        h$ ^= serial.hashCode();
        h$ *= 1000003;
        h$ ^= tags.hashCode();
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= vendorFingerprint.hashCode();
        h$ *= 1000003;
        h$ ^= versionBaseOs.hashCode();
        h$ *= 1000003;
        h$ ^= versionIncremental.hashCode();
        h$ *= 1000003;
        h$ ^= versionRelease.hashCode();
        h$ *= 1000003;
        h$ ^= versionSdk.hashCode();
        h$ *= 1000003;
        // Each step multiplies before it XORs, so swapping the values of two fields, for example
        // abi and abi2, generally changes the final hash even though the same strings are present.
        h$ ^= versionSecurityPatch.hashCode();
        return h$;
    }

}
