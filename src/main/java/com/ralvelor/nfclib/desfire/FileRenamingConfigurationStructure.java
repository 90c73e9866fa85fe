package com.ralvelor.nfclib.desfire;

/**
 * Used with {@link IDESFireLight#setConfigRenameFile(FileRenamingConfigurationStructure)} to configure the file renaming feature.
 */

public final class FileRenamingConfigurationStructure {

	/**
	 * Every file number starts at -1 and each ID at null, and a getter returns that default until
	 * the matching setter runs. As a byte, -1 is 0xFF, so an unset number looks the same as one
	 * set to (byte)0xFF.
	 */
	private byte firstFileOldNumber = -1;
	
	private byte firstFileNewNumber = -1;
	
	private byte[] firstFileNewID = null;
	
	private byte secondFileOldNumber = -1;
	
	private byte secondFileNewNumber = -1;
	
	private byte[] secondFileNewID = null;

	/**
	 * Returns the byte array representation of this structure; currently always null.
	 * @return null
	 */
	public final byte[] generateByteArrayRepresentation() {
		return null;
	}

	/**
	 * Returns the new ID of the first file to be renamed
	 * @return the new ID of the first file to be renamed
	 */
	public final byte[] getFirstFileNewID() {
		// Returns the stored reference itself, so changes made through it alter this structure.
		return firstFileNewID;
	}

	/**
	 * Returns the new file number of the first file to be renamed
	 * @return the new file number of the first file to be renamed
	 */
	public final byte getFirstFileNewNumber() {
		return firstFileNewNumber;
	}

	/**
	 * Returns the old file number of the first file to be renamed
	 * @return the old file number of the first file to be renamed
	 */
	public final byte getFirstFileOldNumber() {
		return firstFileOldNumber;
	}

	/**
	 * Returns the new ID of the second file to be renamed
	 * @return the new ID of the second file to be renamed
	 */
	public final byte[] getSecondFileNewID() {
		return secondFileNewID;
	}

	/**
	 * Returns the new file number of the second file to be renamed
	 * @return the new file number of the second file to be renamed
	 */
	public final byte getSecondFileNewNumber() {
		return secondFileNewNumber;
	}

	/**
	 * Returns the old file number of the second file to be renamed
	 * @return the old file number of the second file to be renamed
	 */
	public final byte getSecondFileOldNumber() {
		return secondFileOldNumber;
	}

	/**
	 * Sets a new ID for the first file to be renamed
	 * @param firstFileNewID
	 * @return the object on which it's called, that is, this object of type FileRenamingConfigurationStructure
	 */
	public final FileRenamingConfigurationStructure setFirstFileNewID(byte[] firstFileNewID) {
		// The array reference is kept as given, not copied, so later changes the caller makes to
		// that array show up here and in getFirstFileNewID.
		this.firstFileNewID = firstFileNewID;
		// Returning this lets setters be chained, e.g. new
		// FileRenamingConfigurationStructure().setFirstFileOldNumber(a).setFirstFileNewNumber(b).
		return this;
	}

	/**
	 * Sets a new file number for the first file to be renamed
	 * @param firstFileNewNumber
	 * @return the object on which it's called, that is, this object of type FileRenamingConfigurationStructure
	 */
	public final FileRenamingConfigurationStructure setFirstFileNewNumber(byte firstFileNewNumber) {
		this.firstFileNewNumber = firstFileNewNumber;
		return this;
	}

	/**
	 * Sets the old file number of the first file to be renamed
	 * @param firstFileOldNumber
	 * @return the object on which it's called, that is, this object of type FileRenamingConfigurationStructure
	 */
	public final FileRenamingConfigurationStructure setFirstFileOldNumber(byte firstFileOldNumber) {
		this.firstFileOldNumber = firstFileOldNumber;
		return this;
	}

	/**
	 * Sets a new ID for the second file to be renamed
	 * @param secondFileNewID
	 * @return the object on which it's called, that is, this object of type FileRenamingConfigurationStructure
	 */
	public final FileRenamingConfigurationStructure setSecondFileNewID(byte[] secondFileNewID) {
		// Stored without a copy, like the first file's ID.
		this.secondFileNewID = secondFileNewID;
		return this;
	}

	/**
	 * Sets a new file number for the second file to be renamed
	 * @param secondFileNewNumber
	 * @return the object on which it's called, that is, this object of type FileRenamingConfigurationStructure
	 */
	public final FileRenamingConfigurationStructure setSecondFileNewNumber(byte secondFileNewNumber) {
		this.secondFileNewNumber = secondFileNewNumber;
		return this;
	}

	/**
	 * Sets the old file number of the second file to be renamed
	 * @param secondFileOldNumber
	 * @return the object on which it's called, that is, this object of type FileRenamingConfigurationStructure
	 */
	public final FileRenamingConfigurationStructure setSecondFileOldNumber(byte secondFileOldNumber) {
		this.secondFileOldNumber = secondFileOldNumber;
		return this;
	}

}
