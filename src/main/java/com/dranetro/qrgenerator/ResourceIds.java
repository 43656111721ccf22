package com.dranetro.qrgenerator;

/**
 * Class storing resource IDs for strings and images.
 */
public final class ResourceIds {

	/**
	 * Class storing resource IDs for strings.
	 */
	public static final class StringIds {

		/**
		 * These are literal values, and nothing here ties them to the resources they name, so they
		 * must be updated by hand if those IDs change.
		 */
		public final static int app_name = 2131099747;

		// Content of the different types of barcodes.
		public final static int contents_email = 2131100820;
		public final static int contents_phone = 2131100822;
		public final static int contents_sms = 2131100823;
		public final static int contents_contact = 2131100819;
		public final static int contents_location = 2131100821;
		public final static int contents_text = 2131100824;

	}

	/**
	 * Class storing resource IDs for drawable images.
	 */
	public static final class ImageIds {
		public final static int image_test_target = 2131492882;
	}
}
