/**
 * Extends the partition dialog's resource table with labels for sorting clusters and fields.
 * getContents builds a new array with the parent's rows first and this class's seven rows after
 * them, so ListResourceBundle's lookup lets a key repeated here replace the parent's value.
 */
public class IDMClusteringDialogResourceBundle extends IDMPartitionDialogResourceBundle
{
  private static final Object[][] contents =
  {
    {"CPT_Sorting", "Sorting"},
    {"SortClustersBy", "Sort clusters by"},
    {"SortFieldsBy", "Sort fields by"},
    {"ChiSquared", "Chi Squared"},
    {"Condorcet", "Homogeneity"},
    {"Name", "Name"},
    {"cluster_id", "Cluster ID"},
  };
  
  @Override
  public Object[][] getContents()
  {
    final Object[][] superContents = super.getContents();
    final Object[][] cpts = new Object[IDMClusteringDialogResourceBundle.contents.length + superContents.length][];
    
    System.arraycopy(superContents, 0, cpts, 0, superContents.length);
    System.arraycopy(IDMClusteringDialogResourceBundle.contents, 0, cpts,  superContents.length, IDMClusteringDialogResourceBundle.contents.length);
    
    return cpts;
  }
}
