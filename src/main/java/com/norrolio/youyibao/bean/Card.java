/*
 * Carries a card or offer between components as a Parcelable. writeToParcel writes the nine String
 * fields and then deposit, and CREATOR reads them back in the same order into a new Card. The two
 * methods must match field by field. A new field must go into both at the same position, or every
 * later value is read into the wrong field.
 */
package com.norrolio.youyibao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card or offer in the lists. Parcelable for the "card" extra; Arad.db keeps the footprints
 * by its plain fields, with id as the key. cid is the favourite record id.
 */
public class Card implements Parcelable {

	/**
	 * Builds the object with the no-argument constructor and sets fields directly; strings written
	 * as null by writeString come back as null.
	 */
	public static final Creator<Card> CREATOR = new Creator<Card>() {
		@Override
		public Card createFromParcel(Parcel in) {
			Card card = new Card();
			card.id = in.readString();
			card.cid = in.readString();
			card.title = in.readString();
			card.summary = in.readString();
			card.image = in.readString();
			card.range = in.readString();
			card.positive = in.readString();
			card.receive = in.readString();
			card.state = in.readString();
			// deposit is read last with readDouble, matching its place in writeToParcel.
			card.deposit = in.readDouble();
			return card;
		}

		@Override
		public Card[] newArray(int size) {
			return new Card[size];
		}
	};

	private String id;
	private String cid;
	private String title;
	private String summary;
	private String image;
	private String range;
	private String positive;
	private String receive;
	private String state;
	/**
	 * A primitive, so an unset deposit is 0.0 rather than null.
	 */
	private double deposit;

	public Card() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getPositive() {
		return positive;
	}

	public void setPositive(String positive) {
		this.positive = positive;
	}

	public String getReceive() {
		return receive;
	}

	public void setReceive(String receive) {
		this.receive = receive;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public double getDeposit() {
		return deposit;
	}

	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(cid);
		dest.writeString(title);
		dest.writeString(summary);
		dest.writeString(image);
		dest.writeString(range);
		dest.writeString(positive);
		dest.writeString(receive);
		dest.writeString(state);
		dest.writeDouble(deposit);
	}
}
