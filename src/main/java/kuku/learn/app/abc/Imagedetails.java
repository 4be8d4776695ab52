/*
 * A plain holder filled row by row from the database and read by the screens; every field stays
 * null until its setter runs, and no value is checked.
 */
package kuku.learn.app.abc;

/**
 * One entry of the kidsimage table: the letter that names its images, the text that is spoken,
 * the word for its photo and the three letters whose photos are the quiz's wrong answers.
 */
public class Imagedetails {
	/**
	 * opt1 to opt3 hold letters, not words: the quiz maps each through getquestionsofoption to the
	 * word that tags its photo.
	 */
	private String imagename, soundname, question, opt1, opt2, opt3;

	public String getImagename() {
		return imagename;
	}

	public void setImagename(String imagename) {
		this.imagename = imagename;
	}

	public String getSoundname() {
		return soundname;
	}

	public void setSoundname(String soundname) {
		this.soundname = soundname;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getOpt1() {
		return opt1;
	}

	public void setOpt1(String opt1) {
		this.opt1 = opt1;
	}

	public String getOpt2() {
		return opt2;
	}

	public void setOpt2(String opt2) {
		this.opt2 = opt2;
	}

	public String getOpt3() {
		return opt3;
	}

	public void setOpt3(String opt3) {
		this.opt3 = opt3;
	}
}
