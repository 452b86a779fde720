package sms;

/**
 * Stand-in for the carrier's SMS payment service, which can't be had off the phone. Every request
 * answers unpaid; only a test's own call to setPaid changes that.
 */
public class SmsBilling {

	private static boolean paid;

	/** Whether the payment for this billing key went through. */
	public static boolean pay(int key) {
		return paid;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}
}
