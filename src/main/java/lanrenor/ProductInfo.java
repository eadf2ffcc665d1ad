/*
 * Deprecated constants that each carry a fixed string, returned by getValue, for a title, a
 * version and a vendor.
 */
package lanrenor;

@Deprecated
public enum ProductInfo {
	@Deprecated
	Implementation_Title("SPEDFiscal"), 
	@Deprecated
	Implementation_Version("11.0.2_beta"),
	@Deprecated
	Implementation_Vendor("ExampleVendor");

	@Deprecated
	private String value;

	@Deprecated
	private ProductInfo(String valor) {
		this.value = valor;
	}

	@Deprecated
	public String getValue() {
		return this.value;
	}

}
