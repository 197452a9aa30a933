/*
 * Holds one column's catalog details and its mining type for the table being mined. The
 * constructor derives a text width from the SQL type and size. The mining type starts null and is
 * set later through setMiningType, so isNumeric and isCategorical both return false until then.
 * getLongSqlType adds the length only for character types, and the other accessors return fields
 * unchanged.
 */
package com.ibm.iminer.easymining;

/**
 * This class represents the relevant information of a column 
 * (name, alias column name, column type - csql type, size, and mining type)
 * in the internal catalog of the MiningData. 
 * This information is used to mine the input table.
 */
public class IDMColumnMetaData {
    
  // Constants ####################################################################################################    

     /** 
       * mining type for numerical columns 
       */
     protected static String cvNumericalType = "DM_Numerical";      
    
    /** 
      * mining type for categorical columns 
      */
    protected static String cvCategoricalType = "DM_Categorical";

    // Attributes ###################################################################################################

    /** column name  */
    String ivName;
    /** alias column name or null */
    String ivAliasName;
    /** SQL type of the column */
    String ivSqlType;
    /** size of the column*/
    int ivSize;
    /** the maximum number of digits of the number in this column 
      * (in format csv representation)*/
    int ivCharSize;
    /** the sql/mm type (domain) of the column */
    String ivSqlMMType;
    /** the mining type of this column (numerical or categorical) */
    String ivMiningType;
    /** this column can contain null values */
    boolean ivIsNullable;

    // Constructor ###################################################################################################

    /** 
      * Constructor.
      */
    IDMColumnMetaData(String pvName, String pvSQLType, int pvSize, String pvSQLMMType, boolean pvIsNullable) { 

          this.ivName = pvName;
          this.ivAliasName = null;
          this.ivSqlType = pvSQLType;
          this.ivSize = pvSize;      
          this.ivSqlMMType = pvSQLMMType;
          this.ivIsNullable = pvIsNullable;
          // Left null until setMiningType is called.
          this.ivMiningType = null;          
          
          // Text width estimate: the integer types add one to the size, e.g. INTEGER of size 10
          // gives 11, and DECIMAL adds two, e.g. size 7 gives 9. DOUBLE is fixed at 24 and every
          // other type keeps its size. The comparisons are exact and case-sensitive, and a null
          // SQL type throws NullPointerException.
          if (this.ivSqlType.equals("SMALLINT") || this.ivSqlType.equals("INTEGER") || this.ivSqlType.equals("BIGINT")) {          
              this.ivCharSize = this.ivSize + 1;
          }
          else {
              if (this.ivSqlType.equals("DECIMAL")) {              
                  this.ivCharSize = this.ivSize + 2;
              }
              else {
                  if (this.ivSqlType.equals("DOUBLE")) {              
                      this.ivCharSize = 24;
                  }
                  else {
                      this.ivCharSize = this.ivSize;
                  }  
              }
          }         
    }   
   
    // Methods ######################################################################################################
    
    /** 
      * Get the internal column name.
      */
    String getName() {
        return ivName;
    }
    
    /** 
      * Set the alias column name.
      */
    void setAliasName(String pvAliasName) {
        ivAliasName = pvAliasName;
    }
    
    /** 
      * Get the alias column name, or null if no alias name was defined for this column.
      */
    String getAliasName() {
        return ivAliasName;
    }
    
    /** 
      * Get the column type.
      */
    String getSqlType() {
        return ivSqlType;
    }
 
 
    /** 
      * Get the column size.
      */
    int getSize() {
        return ivSize;
    }       
    
    /** 
      * Get the internal column csv size.
      */
    int getCharSize() {
        return ivCharSize;
    }

    /** 
      * Get the sqlmm type name.
      */
     String getSqlMMType() {
        return ivSqlMMType;
    }
    
    /** 
      * Is this column nullabe?
      */
     boolean isNullable() {
        return ivIsNullable;
    }    
       
    /** 
      * Computes the long extended SQL type with the column type and the column size.
      */
    String getLongSqlType() {        
        // Only the three character types get a length; for example VARCHAR of size 20 gives
        // VARCHAR(20), while DECIMAL stays DECIMAL with no precision.
        return (ivSqlType.equals("CHAR") || ivSqlType.equals("VARCHAR") || ivSqlType.equals("LONG VARCHAR")) ? (ivSqlType + "(" + ivSize + ")") : ivSqlType;
    }

    /** 
      * Get the mining type of the column.
      */
     String getMiningType() {
        return ivMiningType;
    }   

    /** 
      * True if the mining type is numeric.
      */
     boolean isNumeric() {
        // Returns false while the mining type is unset, so an unset column is neither numeric nor
        // categorical.
        return ((ivMiningType != null) && (ivMiningType.equals(cvNumericalType)));
    }

    /** 
     * True if the mining type is categorical.
     */
     boolean isCategorical() {
        return ((ivMiningType != null) && (ivMiningType.equals(cvCategoricalType)));
    }     
        
    /** 
     * Specify the mining type of the column.
     * @param pvTypeIndex 0 for cvCategoricalType, any other value for cvNumericalType
     */
     void setMiningType(int pvTypeIndex) {
        // Only 0 selects categorical, so 1, -1 or any other index all mean numerical.
        ivMiningType = (pvTypeIndex == 0) ? cvCategoricalType : cvNumericalType;
    }    

} // end class
// IDMColumnMetaData
