package com.ralvelor.nfclib.desfire;

/**
 * 
 * Class for controlling MIFARE Classic operations on a mapped block.
 *
 */
public class EV3CMFCMappingBlockSettings {

	private int blockNumber;
	private boolean mapMIFAREClassicBlock;
	private boolean restrictMFCUpdateOperations;
	private boolean updateMFCAccessConditions;
	private boolean updateMFCKeyA;
	private boolean updateMFCKeyB;
	private byte blockOption;
	
	public EV3CMFCMappingBlockSettings() {
		mapMIFAREClassicBlock = false;
		restrictMFCUpdateOperations = false;
		updateMFCAccessConditions = false;
		updateMFCKeyA = false;
		updateMFCKeyB = false;
		blockNumber = 0;
		blockOption = 0;
	}

	public int getBlockNumber() {
		return blockNumber;
	}

	/**
	 * 8bit field,  <br>
	 * 0bit MapMFC Block bits  <br>
	 * 1bit Allow update of MFC KeyB <br>
	 * 2bit Allow update of MFC AccessCondition <br>
	 * 3bit update MFC KeyA <br>
	 * 4bit Restrict MFC update operations <br>
	 */
	public byte getBlockOption() {
		return blockOption;
	}

	/**
	 * Checks if the corresponding MIFARE classic block has to be mapped.
	 */
	public boolean isMapMIFAREClassicBlock() {
		return mapMIFAREClassicBlock;
	}

	public boolean isRestrictMFCUpdateOperations() {
		return restrictMFCUpdateOperations;
	}

	public boolean isUpdateMFCAccessConditions() {
		return updateMFCAccessConditions;
	}

	public boolean isUpdateMFCKeyA() {
		return updateMFCKeyA;
	}

	public boolean isUpdateMFCKeyB() {
		return updateMFCKeyB;
	}
	
	/**
	 * Sets the MIFARE Classic block number of the block to be mapped    <br>
	 */
	public void setBlockNumber(int blockNumber) {
		ParameterValidator.validateBlockNumber(blockNumber);
		this.blockNumber = blockNumber;
	}
	/**
	 * Sets whether the corresponding MIFARE classic block has to be mapped.
	 */
	public void setMapMIFAREClassicBlock(boolean mapMIFAREClassicBlock) {
		this.mapMIFAREClassicBlock = mapMIFAREClassicBlock;
		if (this.mapMIFAREClassicBlock ) {
			this.blockOption |= 0x01;
		} else {
			this.blockOption &= ~0x01;
		}
	}

	/**
	 * Restricts MIFARE Classic update operations on the mapped block.
	 */
	public void setRestrictMFCUpdateOperations(
			boolean restrictMFCUpdateOperations) {
		this.restrictMFCUpdateOperations = restrictMFCUpdateOperations;
		if (this.restrictMFCUpdateOperations) {
			this.blockOption |= 0x10;
		} else {
			this.blockOption &= ~0x10;
		}
	}

	/**
	 * Allows update of the access conditions of the MIFARE Classic block.
	 */
	public void setUpdateMFCAccessConditions(boolean updateMFCAccessConditions) {
		this.updateMFCAccessConditions = updateMFCAccessConditions;
		if (this.updateMFCAccessConditions) {
			this.blockOption |= 0x04;
		} else {
			this.blockOption &= ~0x04;
		}
	}

	/**
	 * Allows update of KeyA of the MIFARE Classic block.
	 */
	public void setUpdateMFCKeyA(boolean updateMFCKeyA) {
		this.updateMFCKeyA = updateMFCKeyA;
		if (this.updateMFCKeyA) {
			this.blockOption |= 0x08;
		} else {
			this.blockOption &= ~0x08;
		}
	}

	/**
	 * Allows update of KeyB of the MIFARE Classic block.
	 */
	public void setUpdateMFCKeyB(boolean updateMFCKeyB) {
		this.updateMFCKeyB = updateMFCKeyB;
		if (this.updateMFCKeyB) {
			this.blockOption |= 0x02;
		} else {
			this.blockOption &= ~0x02;
		}
	}
}
